/*
 * Lists videos from the MediaStore in a one-column grid, lets the user select items through
 * VideoGridAdapter and share, rename, delete or inspect them, and switches to the recent or folder
 * screens. A CursorLoader queries external video media newest first, and each cursor it delivers
 * gets a new adapter. The adapter reports selection changes through onSelectionChanged, which
 * swaps the tab bar for the option menu and sets singleSelected, and rename and info check that
 * flag. Rename and delete change files on disk, then use MediaScannerConnection to drop stale
 * MediaStore rows. When a network is available, onCreate also sets up ads.
 */
package tcking.github.com.giraffeplayer.example;

import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.pride.android.hdvideo.players.R;
import tcking.github.com.giraffeplayer.example.dialog.DeleteDialogFragment;
import tcking.github.com.giraffeplayer.example.dialog.InfoDialogFragment;
import tcking.github.com.giraffeplayer.example.dialog.RenameDialogFragment;

import java.io.File;
import java.util.ArrayList;

import io.fabric.sdk.android.Fabric;

public class VideosActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks,View.OnClickListener,VideoGridAdapter.SelectionListener {

    private RecyclerView recyclerView;
    private VideoGridAdapter adapter;
    private Cursor cursor = null;

    /**
     * Both hold the counter kept in the activity's private preferences under one key.
     */
    int savedLaunchCount;
    int launchCount;

    TextView folderTab,recentTab;
    ImageView share,rename,delete,info,select;
    LinearLayout selectionBarMenu,selectionBar;
    /**
     * Boxed flag that starts true. Only state 2 sets it false, and rename and info refuse to act
     * while it is false.
     */
    Boolean singleSelected=true;
    /**
     * Set in onCreate and cleared in onDestroy, so it holds the live instance only.
     */
    public static Activity videosActivity;
    /**
     * Banner container. It stays as the layout defines it until AdsManager's handler makes it
     * visible on load.
     */
    FrameLayout adBar;

    /**
     * getPreferences uses a preferences file private to this activity. A key that was never
     * written reads as 0.
     */
    private int readIntPref(String key) {
        SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    /**
     * commit() writes synchronously before returning, so a read right after sees the new value.
     */
    private void writeIntPref(String key, int value) {
        SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The adapter calls this. State 0 brings back the tab bar, and states 1 and 2 show the option
     * menu. State 2 also switches rename and info to the red icons and clears singleSelected, so
     * both refuse to act. Any other state changes nothing.
     */
    @Override
    public void onSelectionChanged(int state, int selectedItemCount) {
        switch (state){
            case 0:{
                select.setVisibility(View.INVISIBLE);
                selectionOptionMenu.setVisibility(View.GONE);
                selectionBar.setVisibility(View.VISIBLE);
            }break;
            case 1:{
                select.setVisibility(View.VISIBLE);
                selectionOptionMenu.setVisibility(View.VISIBLE);
                selectionBar.setVisibility(View.GONE);
                info.setBackgroundResource(R.drawable.bg_tab_layout);
                info.setImageResource(R.drawable.ic_info1);
                rename.setBackgroundResource(R.drawable.bg_tab_layout);
                rename.setImageResource(R.drawable.ic_rename);
                rename.setPadding(22,22,22,22);
                info.setPadding(18,18,18,18);
                singleSelected=true;
            }break;
            case 2:{

                // The select icon shows select-all only when every adapter item is selected. For
                // example, 5 of 5 selected shows ic_select_all, while 3 of 5 shows
                // ic_select_files.
                int size = adapter.getItemCount();
                if (selectedItemCount==size){
                    select.setImageResource(R.drawable.ic_select_all);
                }else {
                    select.setImageResource(R.drawable.ic_select_files);
                }
                select.setPadding(32,32,32,32);
                select.setVisibility(View.VISIBLE);
                selectionOptionMenu.setVisibility(View.VISIBLE);
                selectionBar.setVisibility(View.GONE);
                info.setBackgroundResource(R.drawable.bg_tab_layout_red);
                info.setImageResource(R.drawable.ic_info2);
                rename.setImageResource(R.drawable.ic_rename1);
                rename.setBackgroundResource(R.drawable.bg_tab_layout_red);
                rename.setPadding(22,22,22,22);
                info.setPadding(18,18,18,18);

                singleSelected=false;
            }break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        videosActivity=this;
        adBar = findViewById(R.id.adBar);
        // Without a network, no interstitial or banner is requested.
        if (!AdsManager.isNetworkAvailable(getApplicationContext())) {

        } else {
            // The interstitial is static in AdsManager and outlives this activity, so it is loaded
            // only when none exists yet in the process.
            if (AdsManager.interstitialAd==null) {
                AdsManager.loadInterstitial(getApplicationContext());
            }
           AdsManager.showBanner(adBar,getApplicationContext());
        }

        // Both branches below write back the value just read, so the stored counter does not
        // change here; only onBackPressed advances it.
        savedLaunchCount = readIntPref("3sXXVP");

        if (savedLaunchCount == 0) {

            writeIntPref("3sXXVP", 0);
        } else {

            writeIntPref("3sXXVP", savedLaunchCount);
        }

        // Fabric.with is called once per kit, and the custom event is logged only when Fabric
        // reports that it is initialized.
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());
        if (Fabric.isInitialized()) {
            Answers.getInstance().logCustom(new CustomEvent("Videos Activity"));
        }

        recyclerView = (RecyclerView) findViewById(R.id.videosRecycler);
        recyclerView.setHasFixedSize(true);

        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // Loader id 1 with this activity as callbacks. LoaderManager calls onCreateLoader only
        // when no loader with that id exists yet, and otherwise reuses the existing one and its
        // last cursor.
        getLoaderManager().initLoader(1, null, VideosActivity.this);
        //selection bar menu items
         folderTab = (TextView)findViewById(R.id.tv_folders);
         recentTab = (TextView) findViewById(R.id.tv_recent);
         selectionBar=findViewById(R.id.lv_selection);
         share=findViewById(R.id.iv_share);
         rename=findViewById(R.id.iv_rename);
         delete=findViewById(R.id.iv_delete);
         info=findViewById(R.id.iv_info);
         select=findViewById(R.id.iv_select);
         selectionOptionMenu=findViewById(R.id.selection_option_menu);

         folderTab.setOnClickListener(this);
         recentTab.setOnClickListener(this);
         share.setOnClickListener(this);
         rename.setOnClickListener(this);
         delete.setOnClickListener(this);
         info.setOnClickListener(this);
         select.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videosActivity == this) {
            videosActivity = null;
        }
    }

    /**
     * Each delivered cursor replaces the adapter, for example after a delete changes the
     * MediaStore. If constructing or setting the adapter throws, the previous adapter stays.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        try {
            adapter = new VideoGridAdapter(cursor, this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Queries every column of external video media. Rows are sorted by DATE_TAKEN descending,
        // so the newest recordings come first.
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String sortOrder = MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC";

        return new CursorLoader(this, uri, null, null, null, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

        onCursorLoaded(loader, (Cursor) data);
    }

    public void onLoaderReset(Loader loader) {

    }
    @Override
    public void onBackPressed() {
        // While anything is selected, back only clears the selection. Before the first load the
        // adapter is null, so back goes straight to the exit path.
        if (adapter!=null&&adapter.getSelectedPaths().size()!=0){
            adapter.clearSelection();
        }else {
            // After super.onBackPressed finishes the activity, the counter is advanced, for
            // example from a stored 4 to 5, and the home screen is started in a new task.
            super.onBackPressed();
            launchCount = readIntPref("3sXXVP");
            launchCount = launchCount + 1;
            writeIntPref("3sXXVP", launchCount);

            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }


    }
    /**
     * Option menu shown while items are selected. onSelectionChanged switches between it and the
     * tab bar.
     */
    LinearLayout selectionOptionMenu;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_select:{
                // Toggles between select-all and clear. For example, 3 of 5 selected selects all
                // 5, and 5 of 5 clears every selection.
                if (adapter.getSelectedPaths().size()!=adapter.getItemCount()){
                    adapter.selectAll();
                    select.setImageResource(R.drawable.ic_select_all);
                }else if (adapter.getSelectedPaths().size()==adapter.getItemCount()){
                    adapter.clearSelection();
                    select.setImageResource(R.drawable.ic_select_files);
                }
                select.setPadding(32, 32, 32, 32);
            }break;
            case R.id.iv_share:{
                ArrayList<String> paths = adapter.getSelectedPaths();
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                share.setType("video/*");
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i=0;i<paths.size();i++){
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                        uris.add(FileProvider.getUriForFile(this, "com.pride.android.hdvideo.players.provider",
                                new File(paths.get(i))));
                    }
                    else
                        uris.add(Uri.fromFile(new File(paths.get(i))));
                }

                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                startActivity(share);
                // The selection is cleared as soon as the chooser is started, not after the
                // receiving app finishes.
                adapter.clearSelection();
            }break;
            case R.id.iv_rename:{
                if (singleSelected){
                    try{
                        final ArrayList<String> paths = adapter.getSelectedPaths();
                        // Only paths under this storage prefix can be renamed, and anything else
                        // gets a toast. An empty selection throws on get(0), and the outer catch
                        // drops it.
                        if (paths.get(0).startsWith("/storage/emulated/0/")){
                            // Resets the counters that uniqueFile advances, so each rename dialog
                            // starts its numbering at (0).
                            intRenameCount = 0;
                            renameIndex = 0;
                            try {
                             final File file = new File(paths.get(0));
                                String onlyName;
                                try {
                                    // Strips the extension for the prefilled name, for example
                                    // clip.mp4 becomes clip. With no dot, substring(0, -1) throws
                                    // and the full name is used.
                                    onlyName = file.getName().substring(0, file.getName().lastIndexOf("."));
                                } catch (Exception e) {
                                    onlyName = file.getName();
                                }
                                // The dialog receives the listener and the prefilled name, and
                                // calls onRename with the text the user typed.
                                RenameDialogFragment renameDialogFragment =   new RenameDialogFragment(new RenameDialogFragment.RenameListener() {
                                    @Override
                                    public void onRename(View v, Dialog dialogFragment, String fileName) {
                                        try {

                                         String extension = file.getName();
                                         try {
                                             // Keeps the extension with its dot, for example
                                             // ".mp4"; a name without a dot has none.
                                             extension  = extension.substring(extension.lastIndexOf("."));
                                         }catch (Exception e){extension = "";}
                                         // The new file stays in the same directory and keeps the
                                         // old extension. For example, clip.mp4 renamed to holiday
                                         // becomes holiday.mp4.
                                         File to  = new File(file.getParent()+"/"+fileName+extension);

                                            // If the target already exists, uniqueFile returns a
                                            // numbered variant, so renameTo never targets an
                                            // existing file.
                                            File to1 = uniqueFile(to);

                                        // renameTo reports failure by returning false rather than
                                        // throwing, and that case only produces a toast.
                                        if (file.renameTo(to1)) {
                                            try {
                                                // Scans the new path so the MediaStore indexes the
                                                // renamed file. This callback does nothing.
                                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{to1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                                    @Override
                                                    public void onScanCompleted(String path, Uri uri) {

                                                    }
                                                });
                                            }catch (Exception ex){}

                                            try {
                                                // Scans the old path; the callback deletes the
                                                // MediaStore row for the uri that scan reports,
                                                // removing the old entry from the grid. A scanner
                                                // that already dropped the row reports null.
                                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{paths.get(0)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                                    @Override
                                                    public void onScanCompleted(String path, Uri uri) {
                                                        if (uri != null) {
                                                            getContentResolver().delete(uri,null,null);
                                                        }
                                                    }
                                                });
                                            }catch (Exception ex){}
                                            Toast.makeText(getApplicationContext(),"Rename SucessFully",Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getApplicationContext(),"Rename failed",Toast.LENGTH_SHORT).show();
                                        }
                                      // The selection reset runs even when renameTo returned
                                      // false.
                                       adapter.clearSelection();
                                      adapter.notifyDataSetChanged();
                                        dialogFragment.dismiss();
                                        }catch (Exception e){}
                                    }
                                },onlyName);
                                // The dialog cannot be dismissed with back or by tapping outside,
                                // so it closes only through its own buttons.
                                renameDialogFragment.setCancelable(false);
                                renameDialogFragment.show(getFragmentManager(),"");
                            }catch (Exception e){}
                        }else {
                            Toast.makeText(getApplicationContext(),"Rename only internal files",Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){}

                }else {
                    Toast.makeText(getApplicationContext(),"Select only single file",Toast.LENGTH_SHORT).show();
                }
            }break;
            case R.id.iv_delete:{
                // Only selected paths under the storage prefix are deleted; other paths are
                // skipped without notice. A path whose file remains after delete() is not
                // rescanned, so its entry stays.
                DeleteDialogFragment deleteDialogFragment =   new DeleteDialogFragment(this, new DeleteDialogFragment.DeleteListener() {
                    @Override
                    public void onDelete(View v, Dialog dialogFragment) {
                        // Reads the selection when the user confirms, not when the dialog opened.
                        ArrayList<String> paths = adapter.getSelectedPaths();
                        final ArrayList<String> internalPath =new ArrayList<>();
                        File file;
                        try {
                            for (int i =0;i<paths.size();i++) {

                                if (paths.get(i).startsWith("/storage/emulated/0/")) {
                                    file = new File(paths.get(i));
                                    file.delete();
                                    // delete() can fail without throwing, so the file is checked
                                    // again, and only paths that are really gone are collected for
                                    // the scan.
                                    if (!file.exists()) {
                                        internalPath.add(paths.get(i));
                                    }
                                }

                            }
                            // For each scanned path, the callback deletes its MediaStore row and
                            // notifies observers, which lets the loader refresh the grid. A
                            // scanner that already dropped the row reports null.
                            MediaScannerConnection.scanFile(VideosActivity.this, internalPath.toArray(new String[internalPath.size()]), null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    if (uri != null) {
                                        getContentResolver().delete(uri, null, null);
                                        getContentResolver().notifyChange(uri, null);
                                    }
                                }
                            });

                            // scanFile runs asynchronously, so the MediaStore rows may still exist
                            // when the selection is cleared and the dialog closes here. The grid
                            // catches up once the loader delivers the new cursor.
                            adapter.clearSelection();
                            adapter.notifyDataSetChanged();
                            dialogFragment.dismiss();
                        }catch (Exception e){}
                    }

                    @Override
                    public void onCancel(View v, Dialog dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
                deleteDialogFragment.setCancelable(false);
                deleteDialogFragment.show(getFragmentManager(),"");

            }break;
            case R.id.iv_info:{
                if (singleSelected) {
                    try{
                        ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                        // Shows details for the first selected path only. An empty selection
                        // throws on get(0), and the catch shows nothing.
                        InfoDialogFragment infoDialogFragment = new InfoDialogFragment(selectedPaths.get(0));
                        infoDialogFragment.show(getFragmentManager(),"");
                    }catch (Exception e){}
                }else {
                    Toast.makeText(getApplicationContext(),"Select only single file",Toast.LENGTH_SHORT).show();
                }
            }break;

            case R.id.tv_recent:{
                Intent recent =new Intent(this,RecentActivity.class);
                startActivity(recent);
                // finishAffinity closes this activity and the others below it in the task, so back
                // from the new screen does not return here.
                finishAffinity();
            }break;
            case R.id.tv_folders:{
                Intent folder =new Intent(this,FolderActivity.class);
                startActivity(folder);
                finishAffinity();
            }break;
        }
    }

    /**
     * Counts uniqueFile calls in the current rename. Each rename dialog resets it to 0.
     */
    private int intRenameCount = 0;

    /**
     * Number used for the next (n) suffix. Each rename dialog resets it to 0, and each existing
     * candidate advances it.
     */
    private int renameIndex = 0;
    /**
     * Returns the first candidate that does not exist, recursing until one is free. If clip.mp4
     * exists, it tries clip(0).mp4. If that exists too, it strips (0), retries clip.mp4 with index
     * 1 and yields clip(1).mp4 if that one is free.
     */
    private File uniqueFile(File file) {
        intRenameCount++;
        if (file.exists()) {

            // With no dot, lastIndexOf gives -1, so fileFormat is the whole name; since pos is
            // negative, fileName stays whole as well and no extension is added.
            String fileFormat =file.getName().substring(file.getName().lastIndexOf(".") + 1);
            String fileName = file.getName();
            int pos = file.getName().lastIndexOf(".");
            if (pos >= 0) {
                fileName = file.getName().substring(0,pos);
            }

            String indexWithBraces = "";
            // Each pass assigns the same string, and intRenameCount is at least 1 after the
            // increment above, so the loop always leaves the suffix as (renameIndex).
            for(int i = 0; i < intRenameCount; i++) {
                indexWithBraces = "(" + renameIndex +")";
            }
            renameIndex++;


            // The extension, with its dot, is appended only when the name had one, so a name
            // without a dot gets only the suffix, such as notes(0).
            File pathWithModifiedExtension = new File(file.getParent()+"/"+fileName+indexWithBraces+(pos >= 0 ? "."+fileFormat : ""));

            if (pathWithModifiedExtension.exists()) {
                // Removing the suffix returns to the base path, so the next call builds the
                // following index from the base name instead of stacking suffixes such as (0)(1).
                pathWithModifiedExtension = new File(pathWithModifiedExtension.getAbsolutePath().replace(indexWithBraces,""));
            }
            file = uniqueFile(pathWithModifiedExtension);
        }

        // Reached directly when the path is free, and it is also the value each recursive call
        // hands back up.
        return file;
    }
}
