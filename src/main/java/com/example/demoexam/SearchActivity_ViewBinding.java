package com.example.demoexam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photovideomaker.lyricalstatusmaker.R;

/**
 * Binds the search screen's views by id and routes clicks on the four clickable views to
 * onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Each clickable view is kept here alongside the target.
     */
    private View backView;
    private View searchView;
    private View cancelView;
    private View retryView;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each clickable id must be present in the layout; one view is both assigned to the field
        // and given the click listener.
        View imgBackView = c_2.b(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = c_2.a(imgBackView, R.id.img_back, "field 'imgBack'", ImageView.class);
        backView = imgBackView;
        imgBackView.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

        // et_search has no case in onViewClicked, so its clicks reach only the default branch.
        View etSearchView = c_2.b(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = c_2.a(etSearchView, R.id.et_search, "field 'etSearch'", EditText.class);
        searchView = etSearchView;
        etSearchView.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

        View imgCancelView = c_2.b(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
        target.imgCancel = c_2.a(imgCancelView, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
        cancelView = imgCancelView;
        imgCancelView.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without click handlers are only looked up and cast to their field types.
        target.rvVideo = c_2.c(source, R.id.rv_video, "field 'rvVideo'", AnimatedRecyclerView.class);
        target.rlView = c_2.c(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.imgError = c_2.c(source, R.id.img_Error, "field 'imgError'", ImageView.class);
        target.txtErrorTitle = c_2.c(source, R.id.txt_errorTitle, "field 'txtErrorTitle'", TextView.class);
        target.txtErrorInfo = c_2.c(source, R.id.txt_errorInfo, "field 'txtErrorInfo'", TextView.class);

        View txtErrorActionView = c_2.b(source, R.id.txt_errorAction, "field 'txtErrorAction' and method 'onViewClicked'");
        target.txtErrorAction = c_2.a(txtErrorActionView, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
        retryView = txtErrorActionView;
        txtErrorActionView.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llErrorInfo = c_2.c(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
        target.aviLoader = c_2.c(source, R.id.avi_loader, "field 'aviLoader'", LottieAnimationView.class);
    }
}
