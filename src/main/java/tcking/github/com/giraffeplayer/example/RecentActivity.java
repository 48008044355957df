/*
 * Shows the Recent tab. onCreate reads the recents list from MediaHistoryDb, closes the database
 * and hands the list to a VideoAdapter in a one-column grid. The Videos and Folders labels switch
 * tabs by starting the other activity and finishing this one. The activity is its own click and
 * selection listener.
 */
package tcking.github.com.giraffeplayer.example;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pride.android.hdvideo.players.R;

import java.util.ArrayList;

import tcking.github.com.giraffeplayer.example.media.VideoAdapter;
import tcking.github.com.giraffeplayer.history.MediaHistoryDb;

/**
 * The Recent tab: the recently played paths, newest first, in a VideoAdapter so that a tap plays
 * them.
 */
public class RecentActivity extends AppCompatActivity implements View.OnClickListener, VideoAdapter.OnSelectionChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);

        // The database is opened, read once and closed before any view is built, so it is not held
        // open for the activity's lifetime.
        MediaHistoryDb historyDb = new MediaHistoryDb(this);
        historyDb.openDatabases();
        ArrayList<String> recents = historyDb.getRecents();
        historyDb.close();

        RecyclerView recycler = (RecyclerView) findViewById(R.id.videosRecycler);
        // One column, so the grid lays the items out as a plain vertical list.
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        // The activity serves as both the context and the selection listener passed to the
        // adapter.
        recycler.setAdapter(new VideoAdapter(this, this, recents, 0));

        findViewById(R.id.tv_videos).setOnClickListener(this);
        findViewById(R.id.tv_folders).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_videos:
                startActivity(new Intent(this, VideosActivity.class));
                // Finishing after starting the other tab means the tabs replace each other instead
                // of piling up on the back stack.
                finish();
                break;
            case R.id.tv_folders:
                startActivity(new Intent(this, FolderActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onSelectionChanged(int status, int selectedCount) {
        // The Recent tab has no option bar, so a selection changes nothing here.
    }
}
