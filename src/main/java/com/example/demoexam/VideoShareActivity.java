/*
 * Plays the video whose file path arrives in the url extra, asks the media scanner to index the
 * file, and shares it to WhatsApp, Facebook, Instagram or any other app. A tap on a share icon
 * sets shareTarget and then calls showAdThenShare, which either shares at once or shows an
 * interstitial whose close callback runs shareByTarget. shareTarget therefore carries the choice
 * across the ad. Each share wraps the file in a content URI from the FileProvider authority named
 * in the code. Failures land in a catch that shows a toast.
 */
package com.example.demoexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.example.demoexam.config.AppConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;

public class VideoShareActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.img_wa)
    ImageView imgWa;
    @BindView(R.id.img_fa)
    ImageView imgFa;
    @BindView(R.id.img_insta)
    ImageView imgInsta;
    @BindView(R.id.img_more)
    ImageView imgMore;
    /**
     * Set from the url extra in setupVideo. It stays null when the intent has no extras, and every
     * share method passes it to FileProvider.
     */
    private File videoFile;
    private AdView adView3;
    // 1 = WhatsApp, 2 = Facebook, 3 = Instagram, 4 = any other app
    private int shareTarget = 1;

    /**
     * Same banner setup as the other screens, which share AppConstants.bannerAdUnitId as the ad
     * unit id.
     */
    private void setupAdView() {
        View slideshowView = findViewById(R.id.adMobView);
        adView3 = new AdView(this);
        AdSize size = getAdSize(slideshowView);
        adView3.setAdSize(size);
        adView3.setAdUnitId(AppConstants.bannerAdUnitId);
        ((RelativeLayout) slideshowView).addView(adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView3.loadAd(adRequest);
    }

    /**
     * Loads the Facebook interstitial with a listener whose dismissal runs the pending share and
     * requests the next ad. Then, if the intent has extras, it sets up the player with the url
     * path and starts playback.
     */
    private void setupVideo() {
        setupAdView();
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                shareByTarget();
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        if (getIntent().getExtras() != null) {
            String path = getIntent().getStringExtra("url");
            videoFile = new File(path);
            if (path != null) {
                scanMediaFile(this, path);
            }
            // A MINI_KIND frame is taken from the file and loaded by Glide into the player's
            // thumbImageView.
            Bitmap bmThumbnail;
            bmThumbnail = ThumbnailUtils.createVideoThumbnail(videoFile.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
            videoplayer.setUp(getIntent().getStringExtra("url"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            Glide.with(this).load(bmThumbnail).into(videoplayer.thumbImageView);
            // This is set through a static method, so the display type is not tied to this player
            // instance.
            JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            videoplayer.startVideo();
        }
    }

    /**
     * JZVideoPlayer.backPress() returning true consumes the back press, so the activity is not
     * closed in that case.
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
        setContentView(R.layout.rtryysyw);
        ButterKnife.bind(this);
        setupVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView3 != null) {
            adView3.destroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos stops playback whenever the screen leaves the foreground, including
        // when a share app opens. onResume does not restart it.
        JZVideoPlayer.releaseAllVideos();
        if (adView3 != null) {
            adView3.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView3 != null) {
            adView3.resume();
        }
    }

    private void scanMediaFile(Context context, String path) {
        // A null MIME type array lets the scanner infer the type from the file extension. The
        // completion callback is empty, so the scan's result is not used.
        MediaScannerConnection.scanFile(context, new String[]{path}, (String[]) null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    @OnClick({R.id.img_wa, R.id.img_fa, R.id.img_insta, R.id.img_more})
    public void onViewClicked(View view) {
        // The target number is stored before the ad step because the share may run later, from an
        // ad's close callback, and it reads shareTarget at that point.
        switch (view.getId()) {
            case R.id.img_wa:
                shareTarget = 1;
                showAdThenShare();
                break;
            case R.id.img_fa:
                shareTarget = 2;
                showAdThenShare();
                break;
            case R.id.img_insta:
                shareTarget = 3;
                showAdThenShare();
                break;
            case R.id.img_more:
                shareTarget = 4;
                showAdThenShare();
                break;
        }
    }

    private void shareToFacebook() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.setPackage("com.facebook.katana");
            Uri uri = FileProvider.getUriForFile(this, "com.photovideomaker.lyricalstatusmaker.provider", videoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the Instagram app directly, with no chooser. If the app is missing, startActivity
     * throws ActivityNotFoundException, which the catch reports with a toast.
     */
    private void shareToInstagram() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.setType("video/mp4");
            Uri uri = FileProvider.getUriForFile(this, "com.photovideomaker.lyricalstatusmaker.provider", videoFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        } catch (Exception e) {
            Toast.makeText(this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareByTarget() {
        // Any shareTarget outside 1 to 4 does nothing.
        switch (shareTarget) {
            case 1:
                shareToWhatsApp();
                break;
            case 2:
                shareToFacebook();
                break;
            case 3:
                shareToInstagram();
                break;
            case 4:
                shareGeneric();
                break;
        }
    }

    private void shareToWhatsApp() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.whatsapp");
            Uri uri = FileProvider.getUriForFile(this, "com.photovideomaker.lyricalstatusmaker.provider", videoFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(
                    share, "Share video")
            );
        } catch (Exception e) {
            Toast.makeText(this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareGeneric() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(this, "com.photovideomaker.lyricalstatusmaker.provider", videoFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            startActivity(Intent.createChooser(
                    share, "Share video")
            );
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When AppConstants.adsThreeShow is 1, shows the AdMob interstitial if ready, else the
     * Facebook one, else shares at once; any other value skips ads.
     */
    private void showAdThenShare() {
        if (AppConstants.adsThreeShow == 1) {
            if (adMobInterstitialAd.isLoaded()) {
                adMobInterstitialAd.show();
                // The share runs in onAdClosed(), after the ad closes, and a new ad is then requested for
                // the next use.
                adMobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        shareByTarget();
                        adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void j() {
                    }

                    @Override
                    public void k() {
                    }

                    @Override
                    public void l() {
                    }
                });
            } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                // The dismissal listener set in setupVideo runs shareByTarget, so nothing more is
                // needed here.
                interstitialAd.show();
            } else {
                shareByTarget();
            }
        } else {
            shareByTarget();
        }
    }

}
