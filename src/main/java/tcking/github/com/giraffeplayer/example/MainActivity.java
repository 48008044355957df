package tcking.github.com.giraffeplayer.example;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.pride.android.hdvideo.players.R;

import java.util.ArrayList;

import tcking.github.com.giraffeplayer.history.MediaHistoryDb;

/**
 * The player. With flag false it starts on "uri" and goes on through the media store in the
 * Videos screen's order; with flag true it plays "list" from "videoposition". Each video played
 * goes into the recents, and when one ends the next plays while the position stays below
 * "cursorsize".
 */
public class MainActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    private VideoView videoView;
    private MediaHistoryDb historyDb;
    private boolean fromList;
    private ArrayList<String> list;
    private int videoPosition;
    private int cursorSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setOnCompletionListener(this);
        historyDb = new MediaHistoryDb(this);
        historyDb.openDatabases();

        Intent intent = getIntent();
        fromList = intent.getBooleanExtra("flag", false);
        list = intent.getStringArrayListExtra("list");
        videoPosition = intent.getIntExtra("videoposition", 0);
        cursorSize = intent.getIntExtra("cursorsize", 0);
        play(fromList ? list.get(videoPosition) : intent.getStringExtra("uri"));
    }

    private void play(String path) {
        historyDb.addRecent(path);
        videoView.setVideoPath(path);
        videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoPosition++;
        if (videoPosition < cursorSize) {
            play(fromList ? list.get(videoPosition) : mediaStorePath(videoPosition));
        } else {
            finish();
        }
    }

    /**
     * The path of the media store row at this position, sorted as the Videos screen sorts them.
     */
    private String mediaStorePath(int position) {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
        try {
            cursor.moveToPosition(position);
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onDestroy() {
        historyDb.close();
        super.onDestroy();
    }
}
