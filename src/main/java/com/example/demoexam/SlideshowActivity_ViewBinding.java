package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.photovideomaker.lyricalstatusmaker.R;

/**
 * Binds each view field of SlideshowActivity to its id in the inflated layout, checking the view
 * type.
 */
public class SlideshowActivity_ViewBinding implements Unbinder {
    private SlideshowActivity target;

    /**
     * All six annotated fields are assigned here, before the activity uses them.
     */
    public SlideshowActivity_ViewBinding(SlideshowActivity target2, View source) {
        this.target = target2;
        target2.animationView = c_2.c(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target2.txtTitProcess = c_2.c(source, R.id.txt_titProcess, "field 'txtTitProcess'", TextView.class);
        target2.imgRender = c_2.c(source, R.id.img_render, "field 'imgRender'", ImageView.class);
        target2.txtProName = c_2.c(source, R.id.txt_proName, "field 'txtProName'", TextView.class);
        target2.txtProgress = c_2.c(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
        target2.proNum = c_2.c(source, R.id.pro_num, "field 'proNum'", NumberProgressBar.class);
    }
}
