/*
 * Gson model for the video list response, where iTotalRecords carries the total count and the data
 * array holds one entry per video with its name, directory and category id.
 */
package com.example.demoexam.model;

import java.util.List;

public class VideoListResponse {

    /**
     * A boxed Integer, so it stays null when the response lacks iTotalRecords.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "iTotalRecords")
    public Integer totalRecords;

    @com.google.gson.annotations.SerializedName(value = "data")
    @com.google.gson.annotations.Expose
    public List<VideoEntry> videoList = null;


    public static class VideoEntry {
        @com.google.gson.annotations.SerializedName(value = "name")
        @com.google.gson.annotations.Expose
        public String videoName;

        @com.google.gson.annotations.SerializedName(value = "directory")
        @com.google.gson.annotations.Expose
        public String directory;

        @com.google.gson.annotations.SerializedName(value = "categoryid")
        @com.google.gson.annotations.Expose
        public String categoryId;

    }



}
