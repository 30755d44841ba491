package com.example.demoexam.model;

import java.util.List;

public class CategoryResponse {
    @c.c.d.v.c_2(value = "data")
    @c.c.d.v.a_2
    public List<Category> categories = null;

    public static class Category {
        @c.c.d.v.c_2(value = "id")
        @c.c.d.v.a_2
        public String id;

        @c.c.d.v.c_2(value = "category_name")
        @c.c.d.v.a_2
        public String categoryName;

        @c.c.d.v.c_2(value = "cateimgname")
        @c.c.d.v.a_2
        public String categoryImageName;

        /**
         * Client-side selection state, not mapped from the JSON.
         */
        public boolean selected;
    }
}
