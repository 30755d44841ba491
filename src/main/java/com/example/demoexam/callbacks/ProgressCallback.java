/*
 * Callback that reports progress as a single int.
 */
package com.example.demoexam.callbacks;

public interface ProgressCallback {
    void onProgress(int progress);
}
