package tcking.github.com.giraffeplayer.example.model;

import java.util.ArrayList;

/**
 * One folder of the media store: its absolute path and the paths of its videos.
 */
public class FolderItem {
    private String path;
    private ArrayList<String> videos;

    public FolderItem(String path, ArrayList<String> videos) {
        this.path = path;
        this.videos = videos;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<String> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<String> videos) {
        this.videos = videos;
    }
}
