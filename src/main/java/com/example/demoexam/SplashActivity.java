/*
 * Shows the launch screen and, if the network is up, reads the app's settings once from the
 * "photovideomaker" node of a Firebase Realtime Database into static fields of AppConstants, then
 * opens PrivacyActivity. With no connection, or when the read is cancelled, the info panel is
 * replaced by a no-internet panel whose try-again text reruns the check. The move to the next
 * screen waits 1500 ms on a Handler. onStop removes that pending move and onRestart posts it
 * again, so the delay starts over in full after a return.
 */
package com.example.demoexam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.photovideomaker.lyricalstatusmaker.R;
import com.example.demoexam.config.AppConstants;

public class SplashActivity extends BaseActivity {
    private Animation fadeAnimation;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.txt_tryagain)
    TextView txtTryagain;
    @BindView(R.id.ll_noInt)
    LinearLayout llNoInt;
    private DatabaseReference databaseReference;
    private Handler handler;
    /**
     * Null until the database read succeeds, so onRestart only reposts once the settings are
     * stored.
     */
    private Runnable delayedRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eghbhbhn);
        ButterKnife.bind(this);
        setupLayout();


    }

    private void setupLayout() {
        databaseReference = FirebaseDatabase.getInstance().getReference();
        handler = new Handler();

        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        txtName.startAnimation(fadeAnimation);
        imgLogo.startAnimation(fadeAnimation);

        // Runs last, after the handler exists, because a successful read posts to it.
        checkConnectionAndLoad();
    }

    /**
     * Can run many times through try-again; each pass with a connection starts a new single read.
     */
    private void checkConnectionAndLoad() {
        if (isNetworkAvailable()) {
            // Both callbacks of the read dismiss this dialog, so it does not stay up when the read
            // is cancelled.
            loadingDialog.show();
            llInfo.setVisibility(View.VISIBLE);
            llNoInt.setVisibility(View.GONE);
            fetchRemoteConfig();
        } else {
            llInfo.setVisibility(View.GONE);
            llNoInt.setVisibility(View.VISIBLE);
        }


    }

    // Reads the app configuration (endpoints, token, ad unit ids and ad counters) from the database
    private void fetchRemoteConfig() {
        databaseReference.getRoot()
                .child("photovideomaker")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.d("SplashActivity", "onCancelled: something went wrong " + databaseError.getMessage());
                        loadingDialog.dismiss();
                        llInfo.setVisibility(View.GONE);
                        llNoInt.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // The callback runs on the main thread, so the dialog and views are
                        // changed directly.
                        loadingDialog.dismiss();
                        AppConstants.baseUrl = dataSnapshot.child("base_url").getValue(String.class);
                        AppConstants.assetBaseUrl = dataSnapshot.child("base_url_asset").getValue(String.class);
                        AppConstants.magicAssetBaseUrl = dataSnapshot.child("base_url_magic_asset").getValue(String.class);
                        AppConstants.token = dataSnapshot.child("token").getValue(String.class);

                        AppConstants.isUpdate = dataSnapshot.child("isUpdate").getValue(Integer.class);
                        AppConstants.currentVersion = dataSnapshot.child("c_version").getValue(Integer.class);
                        AppConstants.adsCount = dataSnapshot.child("adsCount").getValue(Integer.class);

                        AppConstants.bannerAdUnitId = dataSnapshot.child("adsBanner").getValue(String.class);
                        AppConstants.interstitialAdUnitId = dataSnapshot.child("adsInterstitial").getValue(String.class);
                        AppConstants.nativeAdUnitId = dataSnapshot.child("adsNative").getValue(String.class);
                        AppConstants.openAdUnitId = dataSnapshot.child("adsOpen").getValue(String.class);

                        AppConstants.adsOneShow = dataSnapshot.child("adsOneShow").getValue(Integer.class);
                        AppConstants.adsTwoShow = dataSnapshot.child("adsTwoShow").getValue(Integer.class);
                        AppConstants.adsThreeShow = dataSnapshot.child("adsThreeShow").getValue(Integer.class);


                        // Must come after the reads above, because it copies
                        // AppConstants.openAdUnitId, which is only set here.
                        AppOpenManager.adUnitId = AppConstants.openAdUnitId;
                        DemoApplication.appOpenManager.fetchAd();

                        // Runs only after the ad unit ids and counters above are stored.
                        initAds();

                        delayedRunnable = () -> {


                            startActivity(new Intent(SplashActivity.this, PrivacyActivity.class));
                            finish();
                        };
                        // Each successful read posts a fresh runnable that replaces
                        // delayedRunnable, so stop and restart deal only with the latest one.
                        handler.postDelayed(delayedRunnable, 1500);
                    }
                });
    }

    @OnClick(R.id.txt_tryagain)
    public void onViewClicked() {
        checkConnectionAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(delayedRunnable);
        }
    }

    @Override
    protected void onStop() {
        // Leaving the app during the delay holds the move to the next screen; onRestart posts it
        // again.
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(delayedRunnable);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (delayedRunnable != null) {
            // Waits the full 1500 ms again rather than the time that was left; e.g. stopping 1000
            // ms in still means 1500 ms after restart.
            handler.postDelayed(delayedRunnable, 1500);
        }
    }
}
