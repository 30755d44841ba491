package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import cn.jzvd.JZVideoPlayerStandard;

import com.photovideomaker.lyricalstatusmaker.R;

/**
 * Binds the player and the four share buttons; all four buttons go to the same
 * onViewClicked(View), which switches on the view id.
 */
public class VideoShareActivity_ViewBinding implements Unbinder {
    private VideoShareActivity target;

    private View imgWaView;
    private View imgFaView;
    private View imgInstaView;
    private View imgMoreView;

    /**
     * Every field lookup here is required, so a missing id or wrong view type in the layout fails
     * while the activity binds.
     */
    public VideoShareActivity_ViewBinding(final VideoShareActivity view, View source) {
        target = view;
        view.videoplayer = c_2.c(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        View imgWaViewItem = c_2.b(source, R.id.img_wa, "field 'imgWa' and method 'onViewClicked'");
        view.imgWa = c_2.a(imgWaViewItem, R.id.img_wa, "field 'imgWa'", ImageView.class);
        imgWaView = imgWaViewItem;
        // Passes the clicked view on, so its id tells onViewClicked which share target was chosen.
        imgWaViewItem.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                view.onViewClicked(clicked);
            }
        });
        View imgFaViewItem = c_2.b(source, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
        view.imgFa = c_2.a(imgFaViewItem, R.id.img_fa, "field 'imgFa'", ImageView.class);
        imgFaView = imgFaViewItem;
        // Facebook button; same handler, told apart by the id R.id.img_fa.
        imgFaViewItem.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                view.onViewClicked(clicked);
            }
        });
        View imgInstaViewItem = c_2.b(source, R.id.img_insta, "field 'imgInsta' and method 'onViewClicked'");
        view.imgInsta = c_2.a(imgInstaViewItem, R.id.img_insta, "field 'imgInsta'", ImageView.class);
        imgInstaView = imgInstaViewItem;
        // Instagram button; same handler, told apart by the id R.id.img_insta.
        imgInstaViewItem.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                view.onViewClicked(clicked);
            }
        });
        View imgMoreViewItem = c_2.b(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        view.imgMore = c_2.a(imgMoreViewItem, R.id.img_more, "field 'imgMore'", ImageView.class);
        imgMoreView = imgMoreViewItem;
        // "More" button; its id leads to the generic share path.
        imgMoreViewItem.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                view.onViewClicked(clicked);
            }
        });
    }
}
