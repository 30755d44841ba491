/*
 * Binds VideoShareActivity's player and its four share icons to the inflated layout, in the form
 * ButterKnife generates. A click on any icon goes to the single onViewClicked(View) with the
 * clicked view, whose id picks the share target. The views that get listeners are kept in fields
 * so unbind can detach them. The constructor throws if any of the five ids is missing or holds a
 * view of another type.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.photovideomaker.lyricalstatusmaker.R;

public class VideoShareActivity_ViewBinding implements Unbinder {
    private VideoShareActivity target;

    private View imgWaView;
    private View imgFaView;
    private View imgInstaView;
    private View imgMoreView;

    /**
     * The activity parameter is final because the anonymous listeners capture it.
     */
    public VideoShareActivity_ViewBinding(final VideoShareActivity view, View source) {
        target = view;
        view.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        View imgWaViewItem = Utils.findRequiredView(source, R.id.img_wa, "field 'imgWa' and method 'onViewClicked'");
        view.imgWa = Utils.castView(imgWaViewItem, R.id.img_wa, "field 'imgWa'", ImageView.class);
        imgWaView = imgWaViewItem;
        // Each listener passes the clicked view itself, so onViewClicked can tell the four icons
        // apart by id. Debouncing drops quick repeat taps, which would otherwise start the
        // ad-and-share step twice.
        imgWaViewItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                view.onViewClicked(clicked);
            }
        });
        View imgFaViewItem = Utils.findRequiredView(source, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
        view.imgFa = Utils.castView(imgFaViewItem, R.id.img_fa, "field 'imgFa'", ImageView.class);
        imgFaView = imgFaViewItem;
        imgFaViewItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                view.onViewClicked(clicked);
            }
        });
        View imgInstaViewItem = Utils.findRequiredView(source, R.id.img_insta, "field 'imgInsta' and method 'onViewClicked'");
        view.imgInsta = Utils.castView(imgInstaViewItem, R.id.img_insta, "field 'imgInsta'", ImageView.class);
        imgInstaView = imgInstaViewItem;
        imgInstaViewItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                view.onViewClicked(clicked);
            }
        });
        View imgMoreViewItem = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        view.imgMore = Utils.castView(imgMoreViewItem, R.id.img_more, "field 'imgMore'", ImageView.class);
        imgMoreView = imgMoreViewItem;
        imgMoreViewItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                view.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the activity's fields and detaches all four listeners so the views stop
        // referencing the activity. A second call throws, because target is set to null first.
        VideoShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoplayer = null;
        target.imgWa = null;
        target.imgFa = null;
        target.imgInsta = null;
        target.imgMore = null;

        imgWaView.setOnClickListener(null);
        imgWaView = null;
        imgFaView.setOnClickListener(null);
        imgFaView = null;
        imgInstaView.setOnClickListener(null);
        imgInstaView = null;
        imgMoreView.setOnClickListener(null);
        imgMoreView = null;
    }
}
