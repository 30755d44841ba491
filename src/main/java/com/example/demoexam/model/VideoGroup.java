/*
 * Plain model for a titled group of videos with a selection flag, where each VideoItem pairs a
 * fixed path with a visibility flag that can be changed later.
 */
package com.example.demoexam.model;

import java.util.ArrayList;

public class VideoGroup {
    String title;
    boolean selected;
    /**
     * Null until setVideos runs; getVideos returns this same list, so edits made through it change
     * the group.
     */
    ArrayList<VideoItem> videos;

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setVideos(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class VideoItem {
        boolean visible;
        String path;

        public VideoItem(boolean visible, String path) {
            this.visible = visible;
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }


}
