package com.example.demoexam.network;

import com.example.demoexam.config.AppConstants;

import j.s;

public class ApiClientProvider {
    private static s apiService;  // Singleton instance

    /**
     * Lazily built single instance using AppConstants.baseUrl at first call; changing baseUrl
     * later has no effect. Not thread-safe.
     */
    public static s getRetrofit() {
        if (apiService == null) {
            s.b_2 builder = new s.b_2();
            builder.b(AppConstants.baseUrl);
            builder.a(j.x.a.a_2.f());
            apiService = builder.d();
        }
        return apiService;
    }
}
