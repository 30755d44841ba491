package com.example.demoexam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.photovideomaker.lyricalstatusmaker.R;

/**
 * Preview of a template opened from its card in the list: plays the "video" extra (the sample)
 * under the "name" extra; Create downloads the "path" extra (source.dat) as a row's create button
 * does and goes on to the photo picker.
 */
public class TemplatePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.txt_create)
    TextView txtCreate;
    @BindView(R.id.cv_progress)
    CircularProgressIndicator cvProgress;

    /**
     * JZVideoPlayer.backPress() returning true consumes the back press (it leaves full screen).
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_preview);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        // A missing name extra leaves the title empty.
        txtTitle.setText(getIntent().getStringExtra("name"));
        videoplayer.setUp(getIntent().getStringExtra("video"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        videoplayer.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on pause, so the sample stops playing while this screen is hidden.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Create swaps to the progress indicator and downloads the template as the list's create
     * button does; AppConstants.selectedPath was set by the list when the card was tapped.
     */
    @OnClick({R.id.iv_back, R.id.txt_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.txt_create:
                // The button is removed while the download runs, so it cannot be tapped a second
                // time; the indicator takes its place.
                cvProgress.setVisibility(View.VISIBLE);
                txtCreate.setVisibility(View.GONE);
                downloadVideo(getIntent().getStringExtra("path"), cvProgress, txtCreate);
                break;
        }
    }
}
