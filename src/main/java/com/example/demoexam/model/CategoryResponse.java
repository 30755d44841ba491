/*
 * Gson model for the category response, where the JSON data array becomes a list of categories,
 * each with id, name and image name.
 */
package com.example.demoexam.model;

import java.util.List;

public class CategoryResponse {
    @com.google.gson.annotations.SerializedName(value = "data")
    @com.google.gson.annotations.Expose
    public List<Category> categories = null;

    public static class Category {
        @com.google.gson.annotations.SerializedName(value = "id")
        @com.google.gson.annotations.Expose
        public String id;

        @com.google.gson.annotations.SerializedName(value = "category_name")
        @com.google.gson.annotations.Expose
        public String categoryName;

        @com.google.gson.annotations.SerializedName(value = "cateimgname")
        @com.google.gson.annotations.Expose
        public String categoryImageName;

        /**
         * Has no SerializedName, so it binds only to a JSON key named exactly selected and
         * otherwise stays false.
         */
        public boolean selected;
    }
}
