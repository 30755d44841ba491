/*
 * Connects SearchActivity's annotated view fields and its click handler to the inflated layout.
 * The constructor finds each required view by id and casts it into the target's field. For the
 * four clickable views, it installs a DebouncingOnClickListener that forwards to onViewClicked,
 * and it keeps those views in fields so unbind can remove their listeners. unbind clears the
 * target's fields and listeners and may be called once.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photovideomaker.lyricalstatusmaker.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private SearchActivity target;

    /**
     * These four are kept only so that unbind can remove the click listener from the same view it
     * was set on.
     */
    private View backView;
    private View searchView;
    private View cancelView;
    private View retryView;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and the method for that error.
        View imgBackView = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(imgBackView, R.id.img_back, "field 'imgBack'", ImageView.class);
        backView = imgBackView;
        // Each click goes through this listener to the target's onViewClicked, which switches on
        // the view id.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View etSearchView = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(etSearchView, R.id.et_search, "field 'etSearch'", EditText.class);
        searchView = etSearchView;
        etSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View imgCancelView = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
        target.imgCancel = Utils.castView(imgCancelView, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
        cancelView = imgCancelView;
        imgCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without a click handler are looked up and cast in one step and are not kept here.
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", AnimatedRecyclerView.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.img_Error, "field 'imgError'", ImageView.class);
        target.txtErrorTitle = Utils.findRequiredViewAsType(source, R.id.txt_errorTitle, "field 'txtErrorTitle'", TextView.class);
        target.txtErrorInfo = Utils.findRequiredViewAsType(source, R.id.txt_errorInfo, "field 'txtErrorInfo'", TextView.class);

        View txtErrorActionView = Utils.findRequiredView(source, R.id.txt_errorAction, "field 'txtErrorAction' and method 'onViewClicked'");
        target.txtErrorAction = Utils.castView(txtErrorActionView, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
        retryView = txtErrorActionView;
        txtErrorActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.avi_loader, "field 'aviLoader'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer refers to the views.
        target.imgBack = null;
        target.etSearch = null;
        target.imgCancel = null;
        target.rvVideo = null;
        target.rlView = null;
        target.imgError = null;
        target.txtErrorTitle = null;
        target.txtErrorInfo = null;
        target.txtErrorAction = null;
        target.llErrorInfo = null;
        target.aviLoader = null;

        // Removing the listeners drops their references to the target, and then the view
        // references are released.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
