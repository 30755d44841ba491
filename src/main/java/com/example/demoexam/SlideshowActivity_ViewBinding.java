/*
 * Binds SlideshowActivity's annotated view fields: the constructor finds each view in source by
 * id, checks its type, and stores it on the target. unbind clears those fields and the stored
 * target, so it can succeed only once.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.photovideomaker.lyricalstatusmaker.R;

public class SlideshowActivity_ViewBinding implements Unbinder {
    private SlideshowActivity target;

    public SlideshowActivity_ViewBinding(SlideshowActivity target2, View source) {
        this.target = target2;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target2.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target2.txtTitProcess = Utils.findRequiredViewAsType(source, R.id.txt_titProcess, "field 'txtTitProcess'", TextView.class);
        target2.imgRender = Utils.findRequiredViewAsType(source, R.id.img_render, "field 'imgRender'", ImageView.class);
        target2.txtProName = Utils.findRequiredViewAsType(source, R.id.txt_proName, "field 'txtProName'", TextView.class);
        target2.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
        target2.proNum = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'proNum'", NumberProgressBar.class);
    }

    @Override
    public void unbind() {
        SlideshowActivity target = this.target;
        // A second unbind throws because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animationView = null;
        target.txtTitProcess = null;
        target.imgRender = null;
        target.txtProName = null;
        target.txtProgress = null;
        target.proNum = null;
    }
}
