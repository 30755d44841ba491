/*
 * Shows a fixed help screen with a title and an adaptive banner ad, and closes when the back icon
 * is tapped. onCreate binds the views through ButterKnife before setupAdView runs and before the
 * title is set, because txtTitle is null until binding. The banner in adView2 is then paused,
 * resumed and destroyed along with the activity.
 */
package com.example.demoexam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.demoexam.config.AppConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideomaker.lyricalstatusmaker.R;

public class HowToUseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_name)
    TextView txtName;

    private AdView adView2;

    /**
     * Builds the banner in code and adds it to the R.id.adMobView container, which this cast
     * requires to be a RelativeLayout. The inherited getAdSize picks the size from that container.
     * The ad unit id has to be set before loadAd.
     */
    private void setupAdView() {
        View slideshowView = findViewById(R.id.adMobView);
        adView2 = new AdView(this);
        AdSize size = getAdSize(slideshowView);
        adView2.setAdSize(size);
        adView2.setAdUnitId(AppConstants.bannerAdUnitId);
        ((RelativeLayout) slideshowView).addView(adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxnbnxvc);
        ButterKnife.bind(this);
        setupAdView();
        txtTitle.setText("How To Use?");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView2 != null) {
            adView2.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView2 != null) {
            adView2.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

    /**
     * ButterKnife binds this to the back icon. It goes through onBackPressed, so that method's
     * behaviour also applies to a tap on the icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
