/*
 * Sets the activity's bound view fields and click handlers from views found under a root view, and
 * clears them in unbind. Five views get a DebouncingOnClickListener that forwards to
 * onViewClicked, while the other four are only looked up and cast. Each clickable view is kept in
 * its own field so that unbind can remove its listener.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideomaker.lyricalstatusmaker.R;

public class HomeActivity2_ViewBinding implements Unbinder {
  private HomeActivity2 target;

  private View viewImgLyrical;

  private View viewImgCreation;

  private View viewLlShare;

  private View viewLlRate;

  private View viewLlPrivacy;

  public HomeActivity2_ViewBinding(final HomeActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain each bound id.
    view = Utils.findRequiredView(source, R.id.img_lyrical, "field 'imgLyrical' and method 'onViewClicked'");
    target.imgLyrical = Utils.castView(view, R.id.img_lyrical, "field 'imgLyrical'", ImageView.class);
    viewImgLyrical = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_creation, "field 'imgCreation' and method 'onViewClicked'");
    target.imgCreation = Utils.castView(view, R.id.img_creation, "field 'imgCreation'", ImageView.class);
    viewImgCreation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
    target.llRate = Utils.castView(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    viewLlRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are looked up and cast in one call and no view field is
    // kept for them.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTryagain = Utils.findRequiredViewAsType(source, R.id.txt_tryagain, "field 'txtTryagain'", TextView.class);
    target.llNoInt = Utils.findRequiredViewAsType(source, R.id.ll_noInt, "field 'llNoInt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    viewLlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared first. Clearing the fields and listeners
   * leaves the views with no reference back to the activity.
   */
  @Override
  public void unbind() {
    HomeActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLyrical = null;
    target.imgCreation = null;
    target.llShare = null;
    target.llRate = null;
    target.llInfo = null;
    target.txtName = null;
    target.txtTryagain = null;
    target.llNoInt = null;
    target.llPrivacy = null;

    viewImgLyrical.setOnClickListener(null);
    viewImgLyrical = null;
    viewImgCreation.setOnClickListener(null);
    viewImgCreation = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlRate.setOnClickListener(null);
    viewLlRate = null;
    viewLlPrivacy.setOnClickListener(null);
    viewLlPrivacy = null;
  }
}
