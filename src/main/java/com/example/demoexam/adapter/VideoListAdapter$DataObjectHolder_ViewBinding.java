/*
 * Fills the view fields of VideoListAdapter.DataObjectHolder from an inflated row and clears them
 * again on unbind. Each lookup requires the id to be present and the view to have the given type.
 * The quoted field name appears in the error raised when either check fails.
 */
package com.example.demoexam.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.photovideomaker.lyricalstatusmaker.R;

public class VideoListAdapter$DataObjectHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.DataObjectHolder target;

  /**
   * Runs once per holder through ButterKnife.bind. A missing or wrongly typed view makes holder
   * construction fail instead of failing on first use.
   */
  public VideoListAdapter$DataObjectHolder_ViewBinding(VideoListAdapter.DataObjectHolder target,
                                                   View source) {
    this.target = target;

    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.cardPlay = Utils.findRequiredViewAsType(source, R.id.card_play, "field 'cardPlay'", CardView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", CircularProgressIndicator.class);
    target.txtCreate = Utils.findRequiredViewAsType(source, R.id.txt_create, "field 'txtCreate'", TextView.class);
    target.flVideoView = Utils.findRequiredViewAsType(source, R.id.fl_videoView, "field 'flVideoView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.DataObjectHolder target = this.target;
    // Nulling target before clearing makes a second unbind throw rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be released while the holder object itself
    // remains.
    target.videoImage = null;
    target.videoName = null;
    target.cardPlay = null;
    target.imgShare = null;
    target.cvProgress = null;
    target.txtCreate = null;
    target.flVideoView = null;
  }
}
