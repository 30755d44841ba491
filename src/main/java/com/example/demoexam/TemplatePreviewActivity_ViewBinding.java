/*
 * Connects TemplatePreviewActivity's fields to the views found under source and sends clicks on
 * the back and create views to the activity's onViewClicked. unbind undoes this: it clears every
 * field it set and removes both click listeners. Build the binding before calling unbind, and call
 * unbind at most once.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.photovideomaker.lyricalstatusmaker.R;

/**
 * Binds TemplatePreviewActivity's views; the back and create buttons both go to
 * onViewClicked(View), which switches on the view id.
 */
public class TemplatePreviewActivity_ViewBinding implements Unbinder {
    private TemplatePreviewActivity target;

    private View ivBackView;
    private View txtCreateView;

    /**
     * Each lookup requires its view to be present. The quoted description names the field and
     * method that need it, so a missing view is reported under that name.
     */
    public TemplatePreviewActivity_ViewBinding(final TemplatePreviewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is also kept here, because unbind clears the target's field but still has to
        // reach the view to remove its listener.
        ivBackView = view;
        // DebouncingOnClickListener passes a click on only when no other debounced click was
        // handled just before it. A quick double tap on create therefore starts one download, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        view = Utils.findRequiredView(source, R.id.txt_create, "field 'txtCreate' and method 'onViewClicked'");
        target.txtCreate = Utils.castView(view, R.id.txt_create, "field 'txtCreate'", TextView.class);
        txtCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", CircularProgressIndicator.class);
    }

    @Override
    public void unbind() {
        TemplatePreviewActivity target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of clearing
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.txtTitle = null;
        target.videoplayer = null;
        target.txtCreate = null;
        target.cvProgress = null;

        // The listeners are anonymous classes that hold the activity, so removing them stops the
        // views from keeping the activity alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        txtCreateView.setOnClickListener(null);
        txtCreateView = null;
    }
}
