/*
 * Keeps one static, mutable list of image path strings shared by every caller.
 */
package com.example.demoexam.config;

import java.util.ArrayList;

public class ImagePathHolder {

    public static ArrayList<String> paths = new ArrayList<>();
}
