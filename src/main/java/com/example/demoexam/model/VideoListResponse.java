package com.example.demoexam.model;

import java.util.List;

/**
 * JSON response for the video list; the annotations map each field to its key.
 */
public class VideoListResponse {

    @c.c.d.v.a_2
    @c.c.d.v.c_2(value = "iTotalRecords")
    public Integer totalRecords;

    @c.c.d.v.c_2(value = "data")
    @c.c.d.v.a_2
    public List<VideoEntry> videoList = null;


    public static class VideoEntry {
        @c.c.d.v.c_2(value = "name")
        @c.c.d.v.a_2
        public String videoName;

        @c.c.d.v.c_2(value = "directory")
        @c.c.d.v.a_2
        public String directory;

        @c.c.d.v.c_2(value = "categoryid")
        @c.c.d.v.a_2
        public String categoryId;

    }



}
