/*
 * Retrofit declarations for two GET endpoints under the base URL: a paged, searchable, ordered
 * video list filtered by category, and the category list, each sending the token in a Token
 * header.
 */
package com.example.demoexam.network;

import com.example.demoexam.model.CategoryResponse;

import com.example.demoexam.model.VideoListResponse;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface VideoApi {
    /**
     * Paging and filter values go as strings in query parameters, and Retrofit drops any query
     * parameter whose value is null.
     */
    @GET("api/videolist")
    retrofit2.Call<VideoListResponse> getVideoList(@Header("Token") String token,
                                     @Query("iDisplayStart") String iDisplayStart,
                                     @Query("iDisplayLength") String iDisplayLength,
                                     @Query("sSearch") String sSearch,
                                     @Query("cateid") String cateid,
                                     @Query("orderBy") String orderBy);

    @GET("api/category")
    retrofit2.Call<CategoryResponse> getCategories(@Header("Token") String token);
}
