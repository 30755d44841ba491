/*
 * Connects ImagePickerActivity's fields to the views under a given root view, and routes taps on
 * the done button to the activity's onViewClicked. unbind reverses this: it clears the fields and
 * the click listener, and it can run only once per binding. Because the lookups go through
 * ButterKnife's required-view helpers, a missing id causes an exception at bind time.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideomaker.lyricalstatusmaker.R;

public class ImagePickerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ImagePickerActivity target;

    /**
     * Kept so unbind can detach the click listener from the done button after the activity's field
     * has been cleared.
     */
    private View txtDoneView;

    public ImagePickerActivity_ViewBinding(final ImagePickerActivity target, View source) {
        this.target = target;

        View view;
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onViewClicked'");
        target.txtDone = Utils.castView(view, R.id.txt_done, "field 'txtDone'", TextView.class);
        txtDoneView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ImagePickerActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.rvPicture = null;
        target.txtDone = null;

        txtDoneView.setOnClickListener(null);
        txtDoneView = null;
    }
}
