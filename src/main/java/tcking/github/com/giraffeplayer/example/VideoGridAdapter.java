/*
 * RecyclerView adapter that shows one grid card per row of a media Cursor, filling name, size,
 * duration and a Glide thumbnail from the row's file path. A normal tap opens MainActivity with
 * that video's path, its position and the row count. A long press turns on selectionMode, after
 * which each tap toggles the row in selectedItems and reports the new count to the
 * SelectionListener. Selection mode ends when the count falls to zero or clearSelection runs. The
 * single cursor is shared by binding, clicks and getSelectedPaths, so each read first moves it to
 * the wanted position.
 */
package tcking.github.com.giraffeplayer.example;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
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

public class VideoGridAdapter extends RecyclerView.Adapter {
    /**
     * Told of every selection change; clearSelection also reports through it.
     */
    private SelectionListener listener;
    /**
     * Left null when null is passed; getItemCount then reports 0 rows.
     */
    private Cursor cursor = null;
    /**
     * Scratch values shared by bindItem and the click handlers, overwritten on every use.
     */
    private int columnIndex = 0;
    private String videoPath = null;
    private Boolean selectionMode = false;
    /**
     * Keyed by adapter position; a missing key reads as false, and a deselected row keeps a false
     * entry.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    VideoGridAdapter(Cursor cursor, SelectionListener listener) {
        if (cursor != null) {
            this.cursor = cursor;
        }
        this.listener = listener;
    }

    /**
     * Counts only true entries among the current rows, so false entries left by toggling do not
     * add to the total.
     */
    private Integer countSelected() {
        Integer count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (selectedItems.get(i)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // Any exception, including the one a null cursor causes, is reported as 0 rows.
        try {
            return cursor.getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VideoViewHolder) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Any failure while reading the row or binding views is caught and printed, which can leave
     * the holder only partly filled.
     */
    public void bindItem(final VideoViewHolder holder, final int position) {
        try {
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
            // The cursor is shared, so it has to be moved to this row before each read.
            cursor.moveToPosition(position);
            holder.nameView.setText(cursor.getString(columnIndex));
            holder.sizeView.setText(FormatUtils.formatSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))));
            holder.durationView.setText(FormatUtils.formatDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))));
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToPosition(position);
            videoPath = cursor.getString(columnIndex);
            Glide.with(holder.context).load(new File(videoPath)).placeholder(R.drawable.ic_preview1).error(R.drawable.ic_preview1).centerCrop().into(holder.thumbnail);
            // Set on every bind, so a recycled holder never keeps another row's checkmark.
            if (this.selectedItems.get(position)) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, which is valid only while the rows
                    // keep their positions.
                    if (selectionMode) {
                        boolean oldValue = selectedItems.get(position);
                        View view = v.findViewById(R.id.iv_select);
                        if (oldValue) {
                            view.setVisibility(View.INVISIBLE);
                        }
                        if (!oldValue) {
                            view.setVisibility(View.VISIBLE);
                        }
                        selectedItems.put(position, !oldValue);
                        int count = countSelected();
                        // mode 1: one item, 2: several items, 0: nothing selected
                        if (count == 1) {
                            listener.onSelectionChanged(1, count);
                        } else if (count > 0) {
                            listener.onSelectionChanged(2, count);
                        } else if (count == 0) {
                            listener.onSelectionChanged(0, 0);
                            // Leaving the mode here means the next tap plays a video instead of
                            // selecting it.
                            selectionMode = false;
                        }
                    } else {
                        // The cursor is moved again because other binds may have moved it since
                        // this card was bound.
                        columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        cursor.moveToPosition(position);
                        videoPath = cursor.getString(columnIndex);
                        Intent intent = new Intent(holder.context, MainActivity.class);
                        intent.putExtra("uri", videoPath);
                        intent.putExtra("videoposition", position);
                        intent.putExtra("cursorsize", getItemCount());
                        intent.putExtra("flag", false);
                        holder.context.startActivity (intent);
                    }
                }
            });
            holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so on release the click
                    // listener also runs, now in selection mode, and selects this card.
                    selectionMode = true;
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoViewHolder createItem(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_video_item_layout, parent, false);
        return new VideoViewHolder(v);
    }

    /**
     * Returns paths in ascending position order and skips rows whose path cannot be read; any
     * failure yields the paths gathered so far.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> selectedPaths = new ArrayList<>();
        try {
            for (int i = 0; i < getItemCount(); i++) {
                if (this.selectedItems.get(i)) {
                    try {
                        this.cursor.moveToPosition(i);
                        selectedPaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                    } catch (Exception ignored) {

                    }
                }
            }
        }catch (Exception ignored){}
        return selectedPaths;
    }

    /**
     * Resets the selection, redraws every card so the checkmarks clear, then reports mode 0.
     */
    public void clearSelection() {
        try {
            this.selectedItems.clear();
            this.selectionMode = false;
            notifyDataSetChanged();
            listener.onSelectionChanged(0, 0);
        }catch (Exception ignored){}
    }

    /**
     * Marks every current row and redraws, but leaves selectionMode unchanged and does not notify
     * the listener.
     */
    public void selectAll() {
        try {
            for (int i = 0; i < getItemCount(); i++) {
                this.selectedItems.put(i, true);
            }
            notifyDataSetChanged();
        }catch (Exception ignored){}
    }

    public interface SelectionListener {
        /**
         * mode uses the codes listed in the click handler; number is how many rows are selected.
         */
        void onSelectionChanged(int mode, int number);
    }

    /**
     * Caches the card's views and its Context, which binding uses for Glide and for starting
     * MainActivity.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, sizeView, durationView;
        ImageView thumbnail, selectedIcon;
        CardView cardView;
        private Context context;

        VideoViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            thumbnail = (ImageView) itemView.findViewById(R.id.image_view_image_select);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            nameView = (TextView) itemView.findViewById(R.id.tv_media_name);
            sizeView = (TextView) itemView.findViewById(R.id.tv_size);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);
            context = itemView.getContext();
        }
    }
}
