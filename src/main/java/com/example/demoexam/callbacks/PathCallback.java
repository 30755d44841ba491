/*
 * Callback that hands over one selected path string.
 */
package com.example.demoexam.callbacks;

public interface PathCallback {
    void onPathSelected(String path);
}
