/*
 * Displays video file paths as grid cards with thumbnail, name, size and duration, and supports a
 * multi-select mode. A long press sets the shared selectionMode flag. While the flag is set, taps
 * toggle entries in the selected map, keyed by position, and report a status and count to the
 * OnSelectionChangeListener. When the count falls to zero, the mode switches off. Outside the
 * mode, a tap starts MainActivity with the whole path list and the tapped position.
 * getSelectedVideos, selectAll and clearSelection read or reset the same selection state from
 * outside.
 */
package tcking.github.com.giraffeplayer.example.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pride.android.hdvideo.players.R;

import java.io.File;
import java.util.ArrayList;

import tcking.github.com.giraffeplayer.example.FormatUtils;
import tcking.github.com.giraffeplayer.example.MainActivity;

public class VideoAdapter extends RecyclerView.Adapter {

    private ArrayList<String> videoPaths = new ArrayList<>();
    private OnSelectionChangeListener selectionListener;
    /**
     * All holders share this flag, so a long press on one card changes how taps on every card
     * behave.
     */
    private Boolean selectionMode = false;
    private Activity activity;
    /**
     * Keys are adapter positions rather than paths, so a selection stays with its index in
     * videoPaths.
     */
    private SparseBooleanArray selected = new SparseBooleanArray();
    private int index;

    public VideoAdapter(Activity activity, OnSelectionChangeListener listener, ArrayList<String> videoPaths, int index) {
        this.activity = activity;
        this.selectionListener = listener;
        this.videoPaths = videoPaths;
        this.index = index;
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    /**
     * Converts milliseconds to h:m:ss, with hours only when nonzero and minutes never padded.
     * 3,725,000 ms gives hour 1, minute 2, second 5, which yields "1:2:05". 90,000 ms gives
     * "1:30".
     */
    private static String formatDuration(long duration) {
        String durationStr = "";
        int hour = (int) (duration / (1000 * 60 * 60));
        // The remainder is below one hour, so the int cast cannot overflow before the division by
        // 60,000.
        int minute = (int) (duration % (1000 * 60 * 60)) / (1000 * 60);
        int second = (int) ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hour > 0) {
            durationStr = hour + ":";
        }
        // The first and last branches both prefix a "0": 5 seconds becomes ":05" and 0 seconds
        // becomes ":00". The middle branch covers 10 to 59 seconds unpadded.
        if (second < 10 && second != 0) {
            durationStr = durationStr + minute + ":" + "0" + second;
        } else if (second != 0) {
            durationStr = durationStr + minute + ":" + second;
        } else {
            durationStr = durationStr + minute + ":" + "0" + second;
        }
        return durationStr;
    }


    /**
     * Any failure returns "00:00". This includes a missing duration key, because parseLong(null)
     * throws. The fallback is not the "0:00" that formatDuration gives for zero. The retriever is
     * released either way.
     */
    private static String getVideoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            // The duration metadata is a string of milliseconds, which is parsed and then
            // formatted.
            return formatDuration(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (Exception e) {
            return "00:00";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder type, which lets onBindViewHolder cast without
        // checking.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        videoViewHolder.bind(position);
    }

    public VideoViewHolder createItemHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_video_item_layout, parent,
                false);
        return new VideoViewHolder(v);

    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        ImageView thumbnail;
        ImageView selectIcon;
        TextView nameView;
        TextView sizeView;
        TextView durationView;
        private Context context;

        VideoViewHolder(View itemView) {
            super(itemView);

            card = (CardView) itemView.findViewById(R.id.cardview);
            thumbnail = (ImageView) itemView.findViewById(R.id.image_view_image_select);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            nameView = (TextView) itemView.findViewById(R.id.tv_media_name);
            sizeView = (TextView) itemView.findViewById(R.id.tv_size);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);

            // The item's context is cached for Glide loads and for starting the player activity.
            context = itemView.getContext();
        }

        void bind(int position) {
            Glide.with(context)
                    .load("file://" + videoPaths.get(position))
                    .placeholder(R.drawable.ic_preview1)
                    .error(R.drawable.ic_preview1)
                    .into(thumbnail);


            File videoFile = new File(videoPaths.get(position));
            nameView.setText(videoFile.getName());
            sizeView.setText(FormatUtils.formatSize(videoFile.length()));
            // The duration is recomputed on every bind by opening the file with a new retriever.
            durationView.setText(getVideoDuration(videoFile));

            // Recycled holders need the icon reset explicitly, or they would show a previous
            // item's selection state.
            if (selected.get(position)) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.INVISIBLE);
            }
            // The listener captures the position from this bind, so a tap toggles that index in
            // selected.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMode) {
                        boolean wasSelected = selected.get(position);
                        // The icon is looked up inside the tapped card, which is the same view as
                        // selectIcon.
                        View view = v.findViewById(R.id.iv_select);
                        if (wasSelected)
                            view.setVisibility(View.INVISIBLE);
                        if (!wasSelected)
                            view.setVisibility(View.VISIBLE);
                        selected.put(position, !wasSelected);
                        int selectedCount = countSelected();
                        // Three selected items report (2, 3) and one reports (1, 1). Deselecting
                        // the last one reports (0, 0) and ends selection mode, so the next tap
                        // opens the player.
                        if (selectedCount == 1) {
                            selectionListener.onSelectionChanged(1, 1);
                        } else if (selectedCount > 0) {
                            selectionListener.onSelectionChanged(2, selectedCount);
                        } else if (selectedCount == 0) {
                            selectionListener.onSelectionChanged(0, 0);
                            selectionMode = false;
                        }
                    } else {
                        // The player receives the full path list, the tapped index, the list size
                        // and a boolean flag under these extra keys.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putStringArrayListExtra("list", videoPaths);
                        intent.putExtra("videoposition", position);
                        intent.putExtra("cursorsize", videoPaths.size());
                        intent.putExtra("flag", true);
                        context.startActivity(intent);
                    }
                }
            });
            card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    selectionMode = true;
                    // Returning false leaves the press unconsumed, so the click listener still
                    // runs on release with selectionMode already true and toggles this card.
                    return false;
                }
            });
        }

    }

    public interface OnSelectionChangeListener {
        // status: 0 = nothing selected, 1 = one item selected, 2 = several items selected
        void onSelectionChanged(int status, int selectedCount);
    }


    /**
     * Scans every position from 0 to getItemCount() - 1, so positions outside that range are
     * ignored.
     */
    private Integer countSelected() {
        Integer selectedItems = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (selected.get(i))
                selectedItems++;
        }
        return selectedItems;
    }

    /**
     * Returns paths in list order for each position marked true, e.g. selections at positions 4
     * and 1 give paths [1, 4].
     */
    public ArrayList<String> getSelectedVideos() {
        ArrayList<String> selectedMedia = new ArrayList<>();
        try {
            // This loop variable shadows the index field, so the field is untouched here.
            for (int index = 0; index < getItemCount(); index++) {
                if (selected.get(index)) {
                    selectedMedia.add(videoPaths.get(index));
                }
            }
        } catch (Exception e) {
        }
        return selectedMedia;
    }


    /**
     * Empties the map, leaves selection mode, redraws every card so icons hide, and then reports
     * (0, 0).
     */
    public void clearSelection() {
        try {
            selected.clear();
            selectionMode = false;
            notifyDataSetChanged();
            selectionListener.onSelectionChanged(0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Marks each current position true and redraws, but does not change selectionMode or call the
     * selection listener.
     */
    public void selectAll() {
        try {
            for (int i = 0; i < getItemCount(); i++) {
                selected.put(i, true);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
        }

    }


}
