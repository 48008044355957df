/*
 * Shows the device's videos grouped by parent folder, then the videos of a tapped folder, with
 * share, rename, delete, info and select-all actions on the selected videos. A background scan of
 * the media store, or a loader callback, fills the shared folders list, and a folder adapter shows
 * it in the single RecyclerView. Tapping a folder swaps in a video adapter for that folder and
 * records its index in currentFolder. The video adapter reports selection changes back; these
 * toggle the action bar and the singleSelected flag that gates rename and info. Rename and delete
 * change files on disk, patch the opened folder's list, and rescan paths so the media store
 * follows, while native banner ads are laid out around the list by folder count and network state.
 */
package tcking.github.com.giraffeplayer.example;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pride.android.hdvideo.players.R;

import tcking.github.com.giraffeplayer.example.dialog.DeleteDialogFragment;
import tcking.github.com.giraffeplayer.example.dialog.InfoDialogFragment;
import tcking.github.com.giraffeplayer.example.dialog.RenameDialogFragment;
import tcking.github.com.giraffeplayer.example.model.FolderItem;
import tcking.github.com.giraffeplayer.example.media.FolderAdapter;
import tcking.github.com.giraffeplayer.example.media.VideoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>,View.OnClickListener,FolderAdapter.OnFolderClickListener, VideoAdapter.OnSelectionChangeListener {

    /**
     * Scans all external videos off the main thread into the shared folders list. Then, on the
     * main thread, it installs the folder adapter and arranges the ad area. As an inner class it
     * reads and writes the activity's fields directly.
     */
    @SuppressLint("StaticFieldLeak")
    public class VideoScanTask extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String... strings) {
            //Code to scan and find the videos
            Uri allvideosuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            // A null projection, selection and sort order return every column of every external
            // video row, in the provider's default order.
            Cursor cursor = getContentResolver().query(allvideosuri, null, null, null, null);

            // Clearing first keeps a rescan from appending to folders built earlier. If the query
            // returns null, the outer catch takes the NullPointerException and the list stays
            // empty.
            folders.clear();
            try {
                // The do-while reads the first row before testing anything. On an empty cursor
                // that read throws, the inner catch skips it, and moveToNext then ends the loop.
                cursor.moveToFirst();
                // DATA holds the file's absolute path, and its parent directory is the grouping
                // key.
                int mediaColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                do {
                    // Per-row catch: a row whose path is null or otherwise fails is dropped, and
                    // the scan goes on with the next row.
                    try{
                        String dataPath = cursor.getString(mediaColumnIndex);
                        File videoFile = new File(cursor.getString(mediaColumnIndex));
                        // folderIndex defaults to 0 and only has meaning when the search below
                        // sets folderFound.
                        int folderIndex = 0;

                        // getting folder object from file path
                        File folder = videoFile.getParentFile();

                        // check folder already added
                        for(int loopCount = 0; loopCount < folders.size(); loopCount++){
                            // path already exist into list
                            if(folders.get(loopCount).getPath().equalsIgnoreCase(folder.getAbsolutePath())){
                                // Paths compare case-insensitively, so /Movies and /movies share
                                // one folder entry, and the first match wins.
                                folderIndex = loopCount;
                                folderFound = true;

                                break;
                            }else{
                                folderFound = false;
                            }
                        }

                        // folderFound is a field shared with buildFolders and is set by the search
                        // above. Example: rows /a/x.mp4, /a/y.mp4 and /b/z.mp4 give two entries,
                        // /a with [x, y] and /b with [z], in first-seen order.
                        if(folderFound){
                            // The folder's video list is copied into a new list, the path is
                            // appended, and the copy is set back, so each added video rebuilds
                            // that folder's list.
                            ArrayList<String> children = new ArrayList<String>();
                            children.addAll(folders.get(folderIndex).getVideos());
                            children.add(dataPath);
                            folders.get(folderIndex).setVideos(children);
                        }else{
                            ArrayList<String> children = new ArrayList<String>();
                            children.add(dataPath);

                            // add new folder to list
                            FolderItem folderItem = new FolderItem(folder.getAbsolutePath(), children);
                            folders.add(folderItem);
                        }

                    }catch (Exception ex){
                    }

                } while (cursor.moveToNext());

                cursor.close();
                System.gc();
            }catch (Exception ex){
            }

            // The result is unused; onPostExecute reads the folders field instead.
            return null;
            //End of Code to scan and find the videos
        }

        /**
         * once the videos retrieved updating the view. - ex:RecyclerView setAdapter
         */
        @Override
        protected void onPostExecute(String v) {
            // Runs on the main thread after doInBackground returns, which is always after onCreate
            // has finished. Because of that, recycler and the layouts touched here are assigned by
            // then.
            super.onPostExecute(v);
            try{
                // A new adapter is built over the rebuilt folders list each time the scan
                // finishes.
                folderAdapter = new FolderAdapter(FolderActivity.this, FolderActivity.this,folders);
                recycler.setAdapter(folderAdapter);
                if (adPlaceholder != null){
                    // With network and more than three folders, the native banner is requested and
                    // the list takes the full height. With three or fewer folders, the placeholder
                    // ad area and removeLayout are shown. Without network, the list takes the full
                    // height and no ad is loaded.
                    if (folders != null && AdsManager.isNetworkAvailable(getApplicationContext())){
                        if (folders.size() >3){
                            requestAd();
                            removeLayout.setVisibility(View.GONE);
                            // MATCH_PARENT with weight 10 gives recycleLayout the full size once
                            // removeLayout is gone.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                            params.weight = 10.0f;
                            recycleLayout.setLayoutParams(params);
                        }else{
                            adPlaceholder.setVisibility(View.VISIBLE);
                            // NativeAds is initialised before the load. The boolean arguments and
                            // the fSetting tag are passed through as they stand.
                            NativeAds.initAds(getApplicationContext());
                            NativeAds.loadNativeAd(true, true, FolderActivity.this, "fSetting");
                            removeLayout.setVisibility(View.VISIBLE);
                        }

                    }else {
                        removeLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                        params.weight = 10.0f;
                        recycleLayout.setLayoutParams(params);
                    }
                }
            }catch (Exception ex){
            }
        }
    }

    //Variable Declaration scope
    TextView videosTab;
    TextView recentTab;
    RecyclerView recycler;
    /**
     * recycleLayout and removeLayout are the two areas whose size and visibility switch between
     * the list filling the screen and the list sharing it with the ad area.
     */
    LinearLayout selectionLayout,recycleLayout,removeLayout;
    LinearLayout selectionMenu;
    ImageView shareButton,renameButton,deleteButton,infoButton,selectButton;
    /**
     * Kept so that onBackPressed can tell whether the folder list is showing and can restore it.
     */
    FolderAdapter folderAdapter ;
    /**
     * Set only in onFolderClick, so it is null until a folder has been opened; onBackPressed
     * checks for that.
     */
    VideoAdapter videoAdapter;
    /**
     * Scratch flag for the folder search in both grouping loops; only its value right after each
     * search is used.
     */
    boolean folderFound;
    /**
     * Shared by the scan task, buildFolders, the adapters and the edit helpers. The scan task
     * mutates it in place, while buildFolders replaces it with a new list.
     */
    public ArrayList<FolderItem> folders = new ArrayList<>();
    /**
     * Updated by onSelectionChanged. True allows rename and info; false makes them show the
     * "Select only single file" message.
     */
    Boolean singleSelected = true;
    /**
     * Index into folders of the folder whose videos are shown. removeVideo and replaceVideoPath
     * act on this entry.
     */
    int currentFolder=0;
    private int duplicateCount,duplicateIndex;//used to append a bracketed number to duplicate file names
    //Variable Declaration scope

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        removeLayout=findViewById(R.id.removeLinear);
        recycleLayout=findViewById(R.id.recycleviewliner);
        // Looked up before the scan finishes, because onPostExecute skips all ad layout when this
        // is null.
        adPlaceholder=findViewById(R.id.fl_adplaceholder);

        try {
            // One-shot: the interstitial is shown once while bannerPending is set. The flag is
            // then cleared, so the next onCreate skips it unless something sets the flag again.
            if ( AppFlags.bannerPending){
                AdsManager.showInterstitial(getApplicationContext());
                AppFlags.bannerPending = false;
            }
        }catch (Exception ex){

        }


        /**
         * define variables and get view id from master layout
         */
        videosTab = (TextView) findViewById(R.id.tv_videos);
        recentTab = (TextView) findViewById(R.id.tv_recent);
        selectionLayout = (LinearLayout) findViewById(R.id.lv_selection);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        renameButton = (ImageView) findViewById(R.id.iv_rename);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        infoButton = (ImageView) findViewById(R.id.iv_info);
        selectButton = (ImageView) findViewById(R.id.iv_select);
        selectionMenu = (LinearLayout) findViewById(R.id.selection_option_menu);
        // Each onCreate rescans the media store, so the folder list reflects files added or
        // removed since the last visit.
        new VideoScanTask().execute();

        recycler = (RecyclerView) findViewById(R.id.videosRecycler);
        // A one-column grid, so folders and videos appear as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycler.setLayoutManager(layoutManager);

        // Every click goes through onClick, which dispatches on the view id.
        videosTab.setOnClickListener(this);
        recentTab.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_videos:
                Intent intent = new Intent(FolderActivity.this, VideosActivity.class);
                startActivity(intent);
                // The tabs replace this activity rather than stacking on it: finish() drops it
                // from the back stack after the target starts.
                finish();
                break;

            case R.id.tv_recent:
                Intent intent2 = new Intent(FolderActivity.this, RecentActivity.class);
                startActivity(intent2);
                finish();
                break;

            case R.id.iv_share:
                //share videos files
                ArrayList<String> selectedPaths = videoAdapter.getSelectedVideos();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");

                sendIntent.setType("video/*");

                ArrayList<Uri> uris = new ArrayList<Uri>();
                for( int i=0; i < selectedPaths.size(); i++) {
                    Uri phoneUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        phoneUri = FileProvider.getUriForFile(FolderActivity.this, "com.pride.android.hdvideo.players.provider", new File(selectedPaths.get(i)));
                    }else{
                        phoneUri = Uri.fromFile(new File(selectedPaths.get(i)));
                    }
                    uris.add(phoneUri);
                }
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                startActivity(sendIntent);
                // The selection is cleared as soon as the chooser is launched, not when sharing
                // completes.
                videoAdapter.clearSelection();
                break;

            case R.id.iv_rename:
                // singleSelected is true by default and follows the last onSelectionChanged
                // report.
                if (singleSelected){
                    try {
                        final ArrayList<String> paths = videoAdapter.getSelectedVideos();
                        // Only files under the primary external storage path are renamed; any
                        // other path gets the "Rename only internal files" message.
                        if(paths.get(0).startsWith("/storage/emulated/0/")) {
                            // Both counters restart for each rename, so uniqueFile's numbering
                            // begins at (0).
                            duplicateCount = duplicateIndex = 0;
                            final File selected = new File(paths.get(0));
                            String fileName;
                            try{
                                // The dialog is prefilled with the name minus its last extension.
                                // With no dot, lastIndexOf gives -1, substring throws, and the
                                // full name is used. Example: clip.final.mp4 shows clip.final.
                                fileName = selected.getName().substring(0, selected.getName().lastIndexOf("."));
                            }catch (Exception ex){
                                fileName = selected.getName();
                            }

                            // The listener runs when the user confirms a name. The paths list it
                            // captures is the selection at the moment the dialog opened.
                            RenameDialogFragment renamedialog = new RenameDialogFragment(new RenameDialogFragment.RenameListener() {
                                @Override
                                public void onRename(View view, Dialog dialog,String name) {
                                    try {
                                        String ext = selected.getName();
                                        try {
                                            // ext keeps the leading dot, e.g. ".mp4"; a name
                                            // without a dot has none.
                                            ext = ext.substring(ext.lastIndexOf("."));
                                        }catch (Exception ex){ext = "";}
                                        // Example: renaming /storage/emulated/0/Movies/a.mp4 to b
                                        // builds .../Movies/b.mp4.
                                        File to = new File(selected.getParent()+"/"+name+ext);
                                        // If b.mp4 already exists, uniqueFile returns the first
                                        // free name among b(0).mp4, b(1).mp4, and so on.
                                        File targetFile = uniqueFile(to);
                                        // renameTo reports failure by returning false rather than
                                        // throwing; in that case the list and the media store are
                                        // left alone.
                                        if (selected.renameTo(targetFile)) {
                                            // Patches the opened folder's in-memory list so the
                                            // refreshed adapter shows the new path.
                                            replaceVideoPath(paths.get(0),targetFile.getAbsolutePath());
                                            try {
                                                // Scanning the new path adds it to the media store;
                                                // the completion callback has nothing to do.
                                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{targetFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                                    @Override
                                                    public void onScanCompleted(String s, Uri uri) {

                                                    }
                                                });
                                            }catch (Exception ex){

                                            }
                                            try{
                                                // The old path no longer exists. Scanning it returns
                                                // its entry's URI, which is then deleted so the
                                                // stale row goes away, or null when the scanner
                                                // already dropped the row.
                                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{paths.get(0)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                                    @Override
                                                    public void onScanCompleted(String s, Uri uri) {
                                                        if (uri != null) {
                                                            getContentResolver().delete(uri, null, null);
                                                        }
                                                    }
                                                });
                                            }catch (Exception ex){}

                                            Toast.makeText(getApplicationContext(),"Rename SucessFully",Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getApplicationContext(),"Rename failed",Toast.LENGTH_SHORT).show();
                                        }

                                        // Runs after both success and failure.
                                        // notifyDataSetChanged redraws the list from the patched
                                        // folder data.
                                        videoAdapter.clearSelection();
                                        videoAdapter.notifyDataSetChanged();

                                        dialog.dismiss();
                                    }catch (Exception ex){}
                                }
                            },fileName);
                            // Not cancelable, so back or an outside tap does not dismiss it; it
                            // closes from the listener.
                            renamedialog.setCancelable(false);
                            renamedialog.show(getFragmentManager(), "");
                        }
                        else{
                            Toast.makeText(getApplicationContext(),"Rename only internal files",Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception ex){}
                }else{
                    Toast.makeText(getApplicationContext(),"Select only single file",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_delete:
                // The dialog receives this activity as its first argument. onDelete runs on
                // confirm, and onCancel only dismisses.
                DeleteDialogFragment deletedialog = new DeleteDialogFragment(this,new DeleteDialogFragment.DeleteListener() {
                    @Override
                    public void onDelete(View view, Dialog dialog){
                        // All selected videos are handled, unlike rename and info, which need a
                        // single selection.
                        ArrayList<String> paths = videoAdapter.getSelectedVideos();
                        ArrayList<String> pathList = new ArrayList<>();
                        for( int i=0; i < paths.size(); i++) {
                            // Paths outside the primary storage prefix are skipped without any
                            // message.
                            if(paths.get(i).startsWith("/storage/emulated/0/")) {
                                File file = new File(paths.get(i));
                                // The boolean delete() returns is not read; the exists() check
                                // below decides success instead.
                                file.delete();
                                // Keeps the current folder's list in step so the following refresh
                                // no longer shows the video; a file that remains keeps its entry.
                                if (!file.exists()) {
                                    removeVideo(paths.get(i));
                                    pathList.add(paths.get(i));
                                }
                            }
                        }

                        // Each scanned path's media store row is deleted, and observers of that
                        // URI are notified. A scanner that already dropped the row reports null.
                        MediaScannerConnection.scanFile(FolderActivity.this, pathList.toArray(new String[pathList.size()]), null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        if (uri != null) {
                                            getContentResolver().delete(uri, null, null);
                                            getContentResolver().notifyChange(uri, null);
                                        }
                                    }

                                });
                        // Clearing and refreshing happen right away, while the scan callbacks may
                        // arrive later.
                        videoAdapter.clearSelection();
                        videoAdapter.notifyDataSetChanged();

                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(View view, Dialog dialog) {
                        dialog.dismiss();
                    }
                });

                deletedialog.setCancelable(false);
                deletedialog.show(getFragmentManager(), "");
                break;

            case R.id.iv_info:
                if (singleSelected){
                    try{
                        ArrayList<String> paths = videoAdapter.getSelectedVideos();
                        // Only the first selected path is shown; singleSelected keeps a
                        // multi-selection from reaching here.
                        InfoDialogFragment infodialog = new InfoDialogFragment(paths.get(0));
                        infodialog.show(getFragmentManager(), "");
                    }catch (Exception ex){}
                }else{
                    Toast.makeText(getApplicationContext(),"Select only single file",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_select:
                // Toggles the selection: if anything is unselected, everything is selected; if all
                // are selected, the selection is cleared. The else-if repeats the inverse test, so
                // it matches every remaining case.
                if(videoAdapter.getSelectedVideos().size() != videoAdapter.getItemCount()) {
                    videoAdapter.selectAll();
                    selectButton.setImageResource(R.drawable.ic_select_all);
                    // Padding is reset in pixels on each icon swap so both icons sit at the same
                    // size.
                    selectButton.setPadding(32,32,32,32);
                }
                else if (videoAdapter.getSelectedVideos().size() == videoAdapter.getItemCount()) {
                    videoAdapter.clearSelection();
                    selectButton.setImageResource(R.drawable.ic_select_files);
                    selectButton.setPadding(32,32,32,32);
                }
                break;
        }

    }

    @Override
    public void onSelectionChanged(int screenType, int selectedSize) {
        // screenType comes from the video adapter; values other than 0, 1 and 2 change nothing.
        switch (screenType){

            /**
             * Nothing selected
             */
            case 0:
                // With nothing selected, the tab row returns and the action menu hides.
                selectButton.setVisibility(View.INVISIBLE);
                selectionMenu.setVisibility(View.GONE);
                selectionLayout.setVisibility(View.VISIBLE);
                break;


            /**
             * Single item selected
             */
            case 1:
                selectButton.setVisibility(View.VISIBLE);
                selectionMenu.setVisibility(View.VISIBLE);
                selectionLayout.setVisibility(View.GONE);
                // With exactly one video selected, rename and info get their normal backgrounds
                // and icons.
                infoButton.setBackgroundResource(R.drawable.bg_tab_layout);
                infoButton.setImageResource(R.drawable.ic_info1);
                renameButton.setBackgroundResource(R.drawable.bg_tab_layout);
                renameButton.setImageResource(R.drawable.ic_rename);
                renameButton.setPadding(22, 22, 22, 22);
                infoButton.setPadding(18, 18, 18, 18);
                singleSelected = true;
                break;

            /**
             * Multiple items selected
             */
            case 2:
                // The all-selected icon shows only when selectedSize equals the adapter's item
                // count, which matches the iv_select toggle: the next tap clears the selection
                // instead of selecting.
                if(selectedSize == videoAdapter.getItemCount())
                    selectButton.setImageResource(R.drawable.ic_select_all);
                else
                    selectButton.setImageResource(R.drawable.ic_select_files);
                selectButton.setPadding(32,32,32,32);
                selectButton.setVisibility(View.VISIBLE);
                selectionMenu.setVisibility(View.VISIBLE);
                selectionLayout.setVisibility(View.GONE);
                // The red backgrounds and alternate icons mark rename and info as unavailable.
                // singleSelected, set below, makes their handlers show a message instead.
                infoButton.setBackgroundResource(R.drawable.bg_tab_layout_red);
                infoButton.setImageResource(R.drawable.ic_info2);
                renameButton.setImageResource(R.drawable.ic_rename1);
                renameButton.setBackgroundResource(R.drawable.bg_tab_layout_red);
                renameButton.setPadding(22, 22, 22, 22);
                infoButton.setPadding(18, 18, 18, 18);
                singleSelected = false;
                break;
        }
    }



    /**
     * loading the videos in the background thread
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 2 is served: all external videos, newest DATE_TAKEN first. Clearing
        // folders here empties the list before buildFolders replaces it.
        if (id == 2) {
            folders.clear();
            return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Folders are rebuilt from every cursor the loader delivers.
        buildFolders(loader, cursor);
    }
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    //build video folders from the cursor and show them in the folder list
    public void buildFolders(Loader<Cursor> loader, Cursor cursor){
        // A fresh list replaces folders instead of being cleared, so an adapter built on the old
        // list keeps its old data until the new adapter is set below.
        folders = new ArrayList<FolderItem>();

        try {
            // Same grouping as VideoScanTask. With the loader's DATE_TAKEN order, each folder gets
            // its videos newest first, and folders appear in the order their newest video was
            // seen.
            int mediaColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            // moveToFirst is not checked. On an empty cursor, the first read throws into the
            // per-row catch, and the loop ends.
            cursor.moveToFirst();

            do {
                try{
                    String dataPath = cursor.getString(mediaColumnIndex);
                    File videoFile = new File(cursor.getString(mediaColumnIndex));
                    int folderIndex = 0;

                    // getting folder object from file path
                    File folder = videoFile.getParentFile();

                    // check folder already added
                    for(int loopCount = 0; loopCount < folders.size(); loopCount++){
                        // path already exist into list
                        if(folders.get(loopCount).getPath().equalsIgnoreCase(folder.getAbsolutePath())){
                            folderIndex = loopCount;
                            folderFound = true;

                            break;
                        }else{
                            folderFound = false;
                        }
                    }

                    // As in the scan task, each match copies the folder's list, appends the path,
                    // and stores the copy.
                    if(folderFound){
                        ArrayList<String> children = new ArrayList<String>();
                        children.addAll(folders.get(folderIndex).getVideos());
                        children.add(dataPath);
                        folders.get(folderIndex).setVideos(children);
                    }else{
                        ArrayList<String> children = new ArrayList<String>();
                        children.add(dataPath);

                        // add new folder to list
                        FolderItem folderItem = new FolderItem(folder.getAbsolutePath(), children);
                        folders.add(folderItem);
                    }

                }catch (Exception ex){
                }

            } while (cursor.moveToNext());

            // The cursor is not closed here because the loader owns it.
            System.gc();
        }catch (Exception ex){

        }

        try{
            // Installing a new adapter also returns the screen to the folder list if a folder's
            // videos were showing.
            folderAdapter = new FolderAdapter(this,FolderActivity.this,folders);
            recycler.setAdapter(folderAdapter);
        }catch (Exception ex){}

    }

    @Override
    public void onFolderClick(int position) {
        try {
            // One-shot: a pending ad is loaded on the first folder tap, then the flag is cleared.
            if (AppFlags.facebookPending) {
                FacebookAds.loadFacebookAd(getApplicationContext());
                AppFlags.facebookPending = false;
            }
            // Opening a folder hides removeLayout and lets the list take the full height, whatever
            // the earlier ad layout was.
            removeLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 10.0f;
            recycleLayout.setLayoutParams(params);
            // currentFolder is set before the adapter so later rename and delete edits target this
            // folder.
            currentFolder = position;
            videoAdapter = new VideoAdapter(this,this,folders.get(position).getVideos(),position);
            recycler.setAdapter(videoAdapter);
        }catch (Exception ex){

        }
    }

    /**
     * Removes the first entry in the opened folder whose path equals the given path, ignoring
     * case; nothing changes if there is no match. Example: [a, b, c] without b gives [a, c].
     */
    public void removeVideo(String path){
        try{
            // The size is read again on each pass, and the break right after remove keeps the
            // shifted indices from being walked.
            for (int loop = 0;loop<folders.get(currentFolder).getVideos().size();loop++){
                try{
                    if (folders.get(currentFolder).getVideos().get(loop).equalsIgnoreCase(path)){
                        folders.get(currentFolder).getVideos().remove(loop);
                        break;
                    }
                }catch (Exception ex){
                }
            }
        }catch (Exception ex){}
    }

    /**
     * Swaps oldpath for newpath in the opened folder, but the new path goes to the end of the list
     * rather than into the old slot. Example: renaming a to n in [a, b, c] gives [b, c, n].
     */
    public void replaceVideoPath(String oldpath, String newpath){
        try{
            for (int loop = 0;loop<folders.get(currentFolder).getVideos().size();loop++){
                try{
                    if (folders.get(currentFolder).getVideos().get(loop).equalsIgnoreCase(oldpath)){
                        folders.get(currentFolder).getVideos().remove(loop);
                        folders.get(currentFolder).getVideos().add(newpath);
                        break;
                    }
                }catch (Exception ex){
                }
            }
        }catch (Exception ex){}
    }


    @Override
    public void onBackPressed() {
        // Back first clears any selection. With no selection, it leaves from the folder list, or
        // returns from a folder's videos to the folder list.
        if (videoAdapter != null && videoAdapter.getSelectedVideos().size()!=0){
            videoAdapter.clearSelection();
        }else{
            try{
                if (recycler.getAdapter() == folderAdapter){
                    // finishAffinity closes this activity and the ones below it in the same task,
                    // not just this screen.
                    finishAffinity();
                }else{
                    // folderAdapter still holds its folder list, so the list comes back without a
                    // rescan.
                    recycler.setAdapter(folderAdapter);
                }
            }catch (Exception ex){}
        }
    }


    /**
     * Returns the file itself when it does not exist; otherwise it recurses on a numbered name
     * until one is free. Example with both counters at 0: if a.mp4 exists, the call tries
     * a(0).mp4. If that exists too, the (0) is stripped back to a.mp4, and the next call tries
     * a(1).mp4. Each step raises duplicateIndex by one, so every candidate is built from the
     * unnumbered name.
     */
    private File uniqueFile(File file){
        duplicateCount++;
        if(file.exists()) {
            // ext is the text after the last dot, without the dot. For a name with no dot, ext
            // becomes the whole name but is then not used.
            String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            String name = file.getName();
            if(file.getName().lastIndexOf(".") >= 0){
                name =file.getName().substring(0, file.getName().lastIndexOf("."));
            }
            String appendString = "";
            // The loop assigns rather than appends, so appendString ends as (duplicateIndex)
            // whatever duplicateCount is.
            for (int i =0; i<duplicateCount; i++){
                appendString = "("+duplicateIndex+")";
            }
            duplicateIndex++;
            File to = new File(file.getParent()+"/" +name+appendString+(file.getName().lastIndexOf(".") >= 0 ? "."+ext : ""));
            if (to.exists()){
                String path = to.getAbsolutePath();
                // Removing the suffix turns a(0).mp4 back into a.mp4 before the recursive call.
                path = path.replace(appendString,"");
                to = new File(path);
            }
            // The recursive call checks existence again; if a(0).mp4 was free, it is returned
            // unchanged.
            file = uniqueFile(to);
        }
        return file;
    }

    //Code for facebook native banner ads shown on the folder screen
    private NativeBannerAd nativeAd;
    FrameLayout adPlaceholder;
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;

    /**
     * showNativeAd runs from the listener's onAdLoaded callback. The other callbacks do nothing.
     */
    private void requestAd() {
        // A new ad object is created for each request. The listener reads this field, so it always
        // shows the ad requested last.
        nativeAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                showNativeAd(nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });


        // Loading is asynchronous: layout happens only in onAdLoaded, and onError leaves the ad
        // area empty.
        nativeAd.loadAd();

    }


    // Load INative Ad and assign View
    private void showNativeAd(NativeBannerAd nativeAd) {
        // Clears any earlier click registration on this ad before the views are registered again
        // at the end.
        nativeAd.unregisterView();
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly, so nativeAdView is the
        // inflated root and not the container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        RelativeLayout adChoicesContainer = (RelativeLayout) findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // The AdChoices view goes in at index 0 of its container, ahead of any existing children.
        adChoicesContainer.addView(adChoicesView, 0);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // The call-to-action button becomes INVISIBLE rather than GONE when there is no call to
        // action, so the layout keeps its space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // nativeAdIcon is passed as the icon view, and nativeAdView as the ad's root view.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdIcon, clickableViews);
    }

}
