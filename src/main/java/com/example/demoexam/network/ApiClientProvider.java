/*
 * Lazily builds one Retrofit instance from AppConstants.baseUrl with a Gson converter and returns
 * that same instance on every later call.
 */
package com.example.demoexam.network;

import com.example.demoexam.config.AppConstants;

import retrofit2.Retrofit;

public class ApiClientProvider {
    private static Retrofit apiService;  // Singleton instance

    public static Retrofit getRetrofit() {
        // The base URL is read only on this first build, so later changes to it are ignored.
        if (apiService == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(AppConstants.baseUrl);
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            apiService = builder.build();
        }
        return apiService;
    }
}
