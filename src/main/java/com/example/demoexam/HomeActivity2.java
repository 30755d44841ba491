/*
 * Home screen that shows a banner ad, preloads two interstitial ads, checks for an immediate
 * in-app update and, once storage access is granted, resets the app's working folders and copies
 * two bundled images into them. The two image buttons store a choice in selectedOption and then
 * call showInterstitialThenOpen, which shows whichever interstitial is loaded. An ad's close
 * callback later calls openNextScreen, so the choice must be stored before the ad is shown. The
 * back key opens an exit dialog instead of leaving at once. Update results return through
 * onActivityResult under the same request code that startUpdateFlow passes.
 */
package com.example.demoexam;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class HomeActivity2 extends BaseActivity {


    @BindView(R.id.ll_info)
    LinearLayout llInfo;


    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_tryagain)
    TextView txtTryagain;
    @BindView(R.id.ll_noInt)
    LinearLayout llNoInt;

    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    private AdView bannerAdView;
    /**
     * Screen for openNextScreen to open: 1 opens HomeActivity and 2 opens MyCreationActivity; any
     * other value opens nothing.
     */
    private int selectedOption = 1;
    private Animation clickAnimation;
    private com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    @BindView(R.id.img_lyrical)
    ImageView imgLyrical;
    @BindView(R.id.img_creation)
    ImageView imgCreation;


    /**
     * One handler serves five views, and these ids must match the listeners set up in the binding
     * class; each branch plays the shared scale animation loaded in initialize.
     */
    @OnClick({R.id.img_lyrical, R.id.img_creation, R.id.ll_share, R.id.ll_rate, R.id.ll_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_lyrical:
                imgLyrical.startAnimation(clickAnimation);
                // The choice is stored in a field rather than passed, because openNextScreen may
                // run later from an ad-close callback and reads it then.
                selectedOption = 1;
                showInterstitialThenOpen();
                break;
            case R.id.img_creation:
                imgCreation.startAnimation(clickAnimation);

                selectedOption = 2;
                showInterstitialThenOpen();
                break;
            case R.id.ll_share:
                llShare.startAnimation(clickAnimation);
                shareApp();
                break;
            case R.id.ll_rate:
                llRate.startAnimation(clickAnimation);


                // Without an app store on the device there is no handler for market URIs; as in the
                // privacy branch below, the failed start is caught.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.ll_privacy:
                llPrivacy.startAnimation(clickAnimation);
                // The policy page opens in whatever app handles the URI; the catch keeps the
                // screen running when none does.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://app-policy.example/2020/07/privacypolicy.html")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // fails on any that is missing.
        setContentView(R.layout.cnvmvnm);
        ButterKnife.bind(this);
        initialize();
    }
    @Override
    public void onBackPressed(){
        // Back never finishes directly; only the dialog's exit button calls finish.
        showExitDialog();
    }
    /**
     * The banner is built in code, sized by getAdSize for the adMobView container and kept in a
     * field so onPause, onResume and onDestroy can drive it.
     */
    private void loadBannerAd() {
        RelativeLayout adContainer = findViewById(R.id.adMobView);
        bannerAdView = new AdView(this);
        AdSize adSize = getAdSize(adContainer);
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(AppConstants.bannerAdUnitId);
        adContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }
    private void checkForUpdates() {
        // The query is asynchronous and only the success listener is attached, so a failed query
        // starts no flow.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    // Checks if update available
                    if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                            || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // Also reached when a developer-triggered update is already in progress,
                        // so an interrupted immediate update is picked up again.
                        startUpdateFlow(appUpdateInfo);
                    }
                });
    }
    /**
     * Lists the root of the bundled assets and copies only two names; appLogo.png is written as
     * watermark.png, while overlay.png keeps its name. If listing fails, files stays null and
     * nothing is copied; a failure on one file is logged and the loop goes on.
     */
    private void copyAssetsToStorage() {
        AssetManager assetManager = getAssets();
        String[] files = null;

        try {
            files = assetManager.list("");
        } catch (IOException ignored) {}

        if (files == null) return;

        for (String filename : files) {
            if (filename.equals("appLogo.png") || filename.equals("overlay.png")) {
                InputStream in = null;
                OutputStream out = null;

                try {
                    in = assetManager.open(filename);
                    // create the directory if it does not exist
                    File folder = new File(StoragePaths.getStoragePath() + "/" + AppConstants.appFolder);
                    // mkdir creates only the last path part, so the storage root must already
                    // exist.
                    if (!folder.exists())
                        folder.mkdir();
                    // FileOutputStream truncates, so an existing copy from an earlier launch is
                    // overwritten.
                    out = new FileOutputStream(new File(StoragePaths.getStoragePath() + "/" + AppConstants.appFolder, filename.equals("overlay.png") ? "overlay.png" : "watermark.png"));
                    copyStream(in, out);
                } catch (IOException e) {
                    Log.e("HomeActivity2", "Failed to copy asset file: " + filename, e);
                } finally {
                    // Each stream is closed in its own try, so a failed close of the input still
                    // lets the output close; the null checks cover a failure before a stream was
                    // opened.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {}
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {}
                    }
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read; for a
     * 2348-byte file that is 1024, 1024, then 300. The caller closes both streams.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Deletes three earlier working files, wipes and recreates the temp folder, and creates the
     * videos folder only if it is absent, so its contents are kept; then copies the assets. It
     * writes to shared storage, so it runs only after storage access is confirmed.
     */
    private void prepareFolders(){
        StoragePaths.generatedVideoFile.delete();
        StoragePaths.watermarkGgFile.delete();
        StoragePaths.sourceVideoFile.delete();

        File tempFolder = new File(StoragePaths.getStoragePath() + "/" + getResources().getString(R.string.folder_name));
        File videosFolder = new File(StoragePaths.getStoragePath() + "/" + getResources().getString(R.string.folder_name_two));

        if (tempFolder.exists())
            deleteRecursively(tempFolder);
        tempFolder.mkdir();
        if (!videosFolder.exists()) {
            videosFolder.mkdir();
        }
        copyAssetsToStorage();
    }

    /**
     * Children are deleted before their directory, since File.delete cannot remove a non-empty
     * directory.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        fileOrDirectory.delete();
    }
    private void showExitDialog() {
        // The dialog is cancelable, so back or a touch outside just closes it and the activity
        // stays open.
        final Dialog dialog = new Dialog(HomeActivity2.this);
        View view = LayoutInflater.from(HomeActivity2.this).inflate(R.layout.gehhdnjxk, null);

        dialog.setCancelable(true);
        dialog.setContentView(view);
        TextView txtExit = view.findViewById(R.id.txt_exit);
        TextView txtRate = view.findViewById(R.id.txt_rate);

        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // This is the same store link as the rate button, and a missing store app is
                // caught the same way.
                Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(i1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The transparent window background lets the inflated layout's own shape show.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();


    }
    private void openNextScreen() {
        Intent i;
        switch (selectedOption) {
            case 1:
                i = new Intent(HomeActivity2.this, HomeActivity.class);
                startActivity(i);
                break;

            case 2:
                i = new Intent(HomeActivity2.this, MyCreationActivity.class);
                startActivity(i);
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The banner pauses with the activity; onResume resumes it and onDestroy releases it.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }
    private void initialize() {
        loadBannerAd();
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the ad closes, the pending screen opens and a new ad is requested so a
                // later tap can show one.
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
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build();
        interstitialAd.loadAd(loadAdConfig);
        // The manager must exist before checkForUpdates, which uses it.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        checkForUpdates();
        clickAnimation = AnimationUtils.loadAnimation(HomeActivity2.this, R.anim.anim_scal);
        // Below API 23, storage access is granted at install, so folders are prepared at once;
        // from 23 on, a missing grant defers preparation to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (!hasStoragePermissions()) {
                requestStoragePermission();
            } else {
                prepareFolders();
            }
        } else {
            prepareFolders();
        }
    }

    private void requestStoragePermission() {
        // Both permissions are requested together under code 1, which the switch in
        // onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(HomeActivity2.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE: {
                // Both entries start as granted and are then overwritten by the actual results, so
                // a permission missing from the results counts as granted. An empty grantResults,
                // as when the request is interrupted, does nothing.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        prepareFolders();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        // Asked again only while the system still shows the dialog: after "never ask
                        // again" a request is denied at once and would loop.
                        requestStoragePermission();
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
    /**
     * Plain text with a store link built from the package name goes to a chooser; any failure is
     * only logged.
     */
    private void shareApp() {
        try {
            String shareBody = "MV Video Maker App, Create your best status video using this app. The app link is given below:\n\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MV Video Maker App");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
            Log.d("HomeActivity2", "shareapp: " + e);
        }
    }

    /**
     * The Google Mobile Ads interstitial is tried first, then the com.facebook.ads one, and if
     * neither is loaded the next screen opens at once. The returns after show keep the screen from
     * opening twice, since each ad's close callback opens it.
     */
    private void showInterstitialThenOpen() {
        if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
            // The listener is attached after show; its onAdClosed opens the chosen screen and
            // requests the next ad.
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void l() {

                }

                @Override
                public void j() {

                }

                @Override
                public void k() {

                }

                @Override
                public void onAdClosed() {
                    openNextScreen();
                    adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }
            });
            return;
        }
        else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // For this ad, the dismiss callback set in initialize opens the screen and reloads the
            // ad.
            interstitialAd.show();
            return;
        }
        openNextScreen();
    }

    /**
     * Both read and write must be granted; either one alone gives false, which leads to a request
     * for both.
     */
    public boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }
    private void startUpdateFlow(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        try {
            // The immediate flow runs the full-screen update UI; its result comes back in
            // onActivityResult under code 124. A failed intent send is only printed.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 124);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle the requestCode
        switch (requestCode) {
            case 124:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getApplicationContext(), "Update canceled", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                        checkForUpdates();
                        break;
                }
        }
    }

}
