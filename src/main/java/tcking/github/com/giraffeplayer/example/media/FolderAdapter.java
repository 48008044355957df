/*
 * Shows a list of FolderItem entries in a RecyclerView as inflated grid cells and reports taps
 * back by position. The adapter keeps the list it is given and passes the same listener to every
 * holder it creates. Each holder fills its cell in bind. On a click it calls the listener with its
 * current adapter position, so the caller maps that index back into its own list.
 */
package tcking.github.com.giraffeplayer.example.media;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pride.android.hdvideo.players.R;

import java.io.File;
import java.util.ArrayList;

import tcking.github.com.giraffeplayer.example.model.FolderItem;

public class FolderAdapter extends RecyclerView.Adapter {

    private ArrayList<FolderItem> folders = new ArrayList<>();
    private OnFolderClickListener listener;
    private Activity activity;

    public FolderAdapter(Activity activity, OnFolderClickListener listener, ArrayList<FolderItem> folders) {
        this.activity = activity;
        this.listener = listener;
        // The caller's list replaces the empty initial list, so getItemCount and binding read the
        // caller's list directly.
        this.folders = folders;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.grid_folder_item_layout, parent,
                false);
        return new FolderViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever creates FolderViewHolder instances.
        folderViewHolder.bind(folders.get(position));

    }


    class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        TextView videoCountView;
        ImageView thumbnail;
        private final OnFolderClickListener listener;

        FolderViewHolder(View itemView, OnFolderClickListener listener) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.image_view_image_select);
            // 30 pixels of padding on every side insets the generic folder icon inside its cell.
            thumbnail.setPadding(30, 30, 30, 30);
            nameView = (TextView) itemView.findViewById(R.id.tv_media_name);
            // The video count is shown in the view whose id is tvDuration.
            videoCountView = (TextView) itemView.findViewById(R.id.tvDuration);

            this.listener = listener;
            try {
                itemView.setOnClickListener(this);
            } catch (Exception e) {
            }
        }

        void bind(FolderItem folder) {
            try {

                thumbnail.setImageResource(R.drawable.ic_video_folder1);
                // Only the last path segment is shown: a path ending in "/Movies/Trips" displays
                // "Trips".
                nameView.setText(new File(folder.getPath()).getName());
                // Three videos give "3 Videos". An exception anywhere in this block is swallowed.
                videoCountView.setText(folder.getVideos().size()+" Videos");

            } catch (Exception e) {
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition reports the holder's position at the moment of the tap, not
                // the position it had when it was bound.
                listener.onFolderClick(getAdapterPosition());
            }
        }

    }

    public interface OnFolderClickListener {
        public void onFolderClick(int position);
    }

}
