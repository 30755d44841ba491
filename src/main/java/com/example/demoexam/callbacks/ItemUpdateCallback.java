/*
 * Callback that receives a path along with the progress indicator and text view to update.
 */
package com.example.demoexam.callbacks;

import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public interface ItemUpdateCallback {
    void onItemUpdate(String path, CircularProgressIndicator progressIndicator, TextView textView);
}
