package com.example.demoexam.bitmaps;

/**
 * A photo the picker hands on to the render, by the path of its copy.
 */
public class ImageItem {
    /**
     * Null until setPath is called.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
