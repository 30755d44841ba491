/*
 * Wires HowToUseActivity's fields and its back-icon click to views of the inflated layout, in the
 * form ButterKnife generates, and undoes this in unbind. The constructor throws when a required id
 * is missing or holds a view of another type, so the layout must contain all four ids.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideomaker.lyricalstatusmaker.R;

public class HowToUseActivity_ViewBinding implements Unbinder {
    private HowToUseActivity target;

    private View backView;

    public HowToUseActivity_ViewBinding(HowToUseActivity view, View source) {
        target = view;
        View backViewItem = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        view.ivBack = Utils.castView(backViewItem, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = backViewItem;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // double tap calls onViewClicked only once.
        backViewItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                view.onViewClicked();
            }
        });
        view.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        view.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    }

    @Override
    public void unbind() {
        HowToUseActivity target = this.target;
        // A second unbind throws, because the first call clears target. Removing the listener
        // stops the back view from keeping a reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.txtName = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
