/*
 * Shows a privacy-policy consent screen and moves on to HomeActivity2 once the user accepts.
 * Acceptance is stored under AppConstants.privacyAcceptedKey, so later launches skip ahead at
 * once. Tapping the policy row opens the policy page in a browser. Tapping Go plays a scale
 * animation and, 100 ms later, checks the box and shows whichever interstitial is loaded; that
 * ad's close or dismiss callback saves acceptance and opens the next screen. The delayed step is
 * removed when the activity stops or is destroyed.
 */
package com.example.demoexam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.demoexam.config.AppConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideomaker.lyricalstatusmaker.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_go)
    TextView txtGo;

    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    /**
     * Loaded at the end of setupInterstitialAd, after the skip check, and played when Go is
     * tapped.
     */
    private Animation buttonAnimation;
    private Handler handler;
    private Runnable pendingRunnable;

    /**
     * Null until setupBannerAd runs, which is why the lifecycle methods check it.
     */
    private com.google.android.gms.ads.AdView adView7;

    private void setupBannerAd() {

        View mAdViewLayout = findViewById(R.id.adMobView);

        adView7 = new AdView(this);
        AdSize adSize = getAdSize(mAdViewLayout);
        adView7.setAdSize(adSize);

        adView7.setAdUnitId(AppConstants.bannerAdUnitId);
        ((RelativeLayout) mAdViewLayout).addView(adView7);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView7.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xcnbcxnj);
        ButterKnife.bind(this);
        setupInterstitialAd();
    }

    /**
     * Besides the Facebook interstitial, this sets up the banner and creates the handler and
     * animation, so all later state in onCreate depends on it.
     */
    private void setupInterstitialAd() {

        setupBannerAd();


        // Initialize interstitial ad with listener
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                prefsManager.putBoolean(AppConstants.privacyAcceptedKey, true);
                openNextScreen();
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

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());


        // Skip this screen once the policy has been accepted
        if (prefsManager.getBoolean(AppConstants.privacyAcceptedKey)) openNextScreen();

        handler = new Handler();

        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scal);
    }

    @OnClick({R.id.ll_privacy, R.id.txt_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_privacy:
                // Failures such as no app being able to open the page are caught and only logged,
                // leaving the user on this screen.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacypolicy.html"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txt_go:
                txtGo.startAnimation(buttonAnimation);
                // Runs 100 ms after the tap so the button animation starts first; the checkbox is
                // read at that moment, not at tap time.
                pendingRunnable = () -> {
                    if (cbPrivacy.isChecked()) {
                        // A loaded AdMob interstitial takes priority; its close callback stores
                        // acceptance, opens the next screen and requests a new ad.
                        if (adMobInterstitialAd.isLoaded()) {
                            adMobInterstitialAd.show();
                            com.google.android.gms.ads.AdListener adCallback = new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {

                                    prefsManager.putBoolean(AppConstants.privacyAcceptedKey, true);
                                    openNextScreen();
                                    adMobInterstitialAd.loadAd(new AdRequest.Builder().build());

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

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                }
                            };
                            adMobInterstitialAd.setAdListener(adCallback);
                        } else {

                            // Fallback order: first the AdMob interstitial, then a loaded Facebook
                            // interstitial, else save acceptance and go straight on.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                // With no ad ready, acceptance is saved and the screen changes
                                // right away.
                                prefsManager.putBoolean(AppConstants.privacyAcceptedKey, true);
                                openNextScreen();
                            }
                        }
                    } else
                        Toast.makeText(PrivacyActivity.this, "Please accept privacy policy", Toast.LENGTH_SHORT).show();
                };
                handler.postDelayed(pendingRunnable, 100);
                break;
        }
    }

    /**
     * Finishing here takes this screen off the back stack, so pressing Back on HomeActivity2 does
     * not return here.
     */
    private void openNextScreen() {
        startActivity(new Intent(PrivacyActivity.this, HomeActivity2.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView7 != null) {
            adView7.destroy();
        }

        if (handler != null)
            handler.removeCallbacks(pendingRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView7 != null) {
            adView7.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView7 != null) {
            adView7.resume();
        }

    }

    @Override
    protected void onStop() {
        // If the user leaves within 100 ms of a tap, the pending Go action is dropped; unlike the
        // splash screen, it is not posted again on return.
        super.onStop();
        if (handler != null)
            handler.removeCallbacks(pendingRunnable);
    }


}
