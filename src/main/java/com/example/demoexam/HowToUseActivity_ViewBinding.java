package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.photovideomaker.lyricalstatusmaker.R;

/**
 * Wires the views of HowToUseActivity to its annotated fields and click handler.
 */
public class HowToUseActivity_ViewBinding implements Unbinder {
    private HowToUseActivity target;

    private View backView;

    public HowToUseActivity_ViewBinding(HowToUseActivity view, View source) {
        target = view;
        // iv_back is required: the lookup uses the field and method description in its error
        // message if the id is missing.
        View backViewItem = c_2.b(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        view.ivBack = c_2.a(backViewItem, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = backViewItem;
        // The click listener forwards to onViewClicked, which in turn calls onBackPressed.
        backViewItem.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                view.onViewClicked();
            }
        });
        // These views are looked up and cast to the declared type; a wrong view type in the layout
        // fails here.
        view.txtTitle = c_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        view.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view.txtName = c_2.c(source, R.id.txt_name, "field 'txtName'", TextView.class);
    }
}
