package com.example.demoexam.network;

import com.example.demoexam.model.CategoryResponse;

import com.example.demoexam.model.VideoListResponse;
import j.y.d_2;
import j.y.g_2;
import j.y.p;

public interface VideoApi {
    /**
     * Token is sent as a header; paging, search, category and order go as query values, passed as
     * strings.
     */
    @d_2("api/videolist")
    j.b_2<VideoListResponse> getVideoList(@g_2("Token") String token,
                                     @p("iDisplayStart") String iDisplayStart,
                                     @p("iDisplayLength") String iDisplayLength,
                                     @p("sSearch") String sSearch,
                                     @p("cateid") String cateid,
                                     @p("orderBy") String orderBy);

    /**
     * Fetches the category list using the same Token header.
     */
    @d_2("api/category")
    j.b_2<CategoryResponse> getCategories(@g_2("Token") String token);
}
