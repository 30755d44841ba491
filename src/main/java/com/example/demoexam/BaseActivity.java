/*
 * A base activity that prepares preferences, a loading dialog and interstitial ads when it is
 * created. It closes the app whenever a VPN connection is detected, checking in both onCreate and
 * onResume. On API 21 and later the check asks ConnectivityManager; older versions scan the
 * network interfaces instead. It also offers shared helpers for subclasses: an adaptive banner
 * size, hiding the keyboard, a connectivity check, a pink Lottie tint, a custom toast, and
 * downloadVideo. downloadVideo fetches an archive, checks and unpacks it into the app folder, then
 * opens ImagePickerActivity, showing an AdMob interstitial first if one has loaded.
 */
package com.example.demoexam;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.PrefsManager;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created in setupLayout during onCreate, so it is null before super.onCreate of this class
     * has run.
     */
    public PrefsManager prefsManager;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    /**
     * Built by initLoadingDialog; nothing in this class shows or dismisses it, so subclasses
     * control its visibility.
     */
    public Dialog loadingDialog;

    // true when a "tun0" network interface is up
    private boolean hasTunInterface() {
        // Collects the names of every interface that is up, then looks for "tun0" among them. If
        // enumeration throws, the exception is logged and the answer rests on the names gathered
        // so far, which is false when none were added.
        List<String> arrayList = new ArrayList<>();
        try {
            Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                NetworkInterface ni = it.next();
                if (ni.isUp()) {
                    arrayList.add(ni.getName());
                }
            }
        } catch (Exception e) {
            Log.d("BaseActivity", "checkMobileNetwork: " + e.getMessage());
        }
        return arrayList.contains("tun0");
    }

    /**
     * Returns true only when a ConnectivityManager exists, there is an active network, and the
     * VPN-type network reports connected or connecting. Any exception inside the check is treated
     * as a VPN being active, so blockIfVpn then closes the app.
     */
    private boolean isVpnNetworkActive() {
        boolean active = true;
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null || manager.getActiveNetworkInfo() == null || !manager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                active = false;
            }
            return active;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Below API 16 this returns without closing anything. API 16 to 20 finishes the task's
     * activities with finishAffinity, and API 21 and later also removes the task from recents.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            return;
        }
        // Reached only on API 16 and later; after the task has been finished, the process itself
        // is terminated.
        System.exit(0);
    }

    /**
     * Order matters only in that all three must run before subclasses use prefsManager,
     * loadingDialog or the ad fields.
     */
    private void setupLayout() {
        prefsManager = new PrefsManager(this);
        initLoadingDialog();
        initAds();
    }

    // closes the app while a VPN connection is active
    private void blockIfVpn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? isVpnNetworkActive() : hasTunInterface()) {
            exitApp();
        }
    }

    /**
     * Converts the container width from pixels to dp, because the adaptive banner API takes dp. A
     * container that has not been laid out yet reports width 0, so the screen width is used
     * instead. For example, a width of 1080 px at density 2.75 gives 392 dp after the int cast.
     */
    public com.google.android.gms.ads.AdSize getAdSize(View adContainer) {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float adWidth = adContainer.getWidth();
        if (adWidth == 0.0f) {
            adWidth = metrics.widthPixels;
        }
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidth / density));
    }

    public void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Non-cancelable, so back presses and outside touches cannot dismiss it. The window background
     * is made transparent so that only the inflated layout is visible; getWindow can return null,
     * hence the guard.
     */
    public void initLoadingDialog() {
        loadingDialog = new Dialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.tegdhsjk, null);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(inflate);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which yields false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The AdMob interstitial is created only when interstitialAdUnitId is set.
     */
    public void initAds() {
        // The Audience Network interstitial is only constructed here and destroyed in onDestroy;
        // nothing in this class loads or shows it.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interAds_id));
        if (AppConstants.interstitialAdUnitId != null) {
            adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            adMobInterstitialAd.setAdUnitId(AppConstants.interstitialAdUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading starts at once so that isLoaded can already be true by the time a download
            // finishes.
            adMobInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The KeyPath "**" matches every layer, so the whole animation is recolored. SRC_ATOP paints
     * the pink only where the layer already has pixels, which keeps each shape's outline and
     * alpha. getValue builds a new filter each time the callback is asked.
     */
    public void applyPinkTint(LottieAnimationView animationView) {
        animationView.addValueCallback(new com.airbnb.lottie.model.KeyPath(new String[]{"**"}), LottieProperty.COLOR_FILTER, new com.airbnb.lottie.value.LottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo<ColorFilter> config) {
                return new PorterDuffColorFilter(getResources().getColor(R.color.colorPink), PorterDuff.Mode.SRC_ATOP);
            }
        });
    }

    /**
     * The inflated layout is shown centered vertically for the long toast duration, with message
     * placed in its txt_msg view.
     */
    public void showCustomToast(String message) {
        View customView = getLayoutInflater().inflate(R.layout.rtyebdcxnj, (ViewGroup) findViewById(R.id.toast_layout));
        TextView msgText = customView.findViewById(R.id.txt_msg);
        Toast resultToast = new Toast(getApplicationContext());
        resultToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        resultToast.setDuration(Toast.LENGTH_LONG);
        msgText.setText(message);
        resultToast.setView(customView);
        resultToast.show();
    }

    /**
     * Saves url as source.dat in the app folder, drives progressBar as a percentage, and on
     * completion swaps progressBar back for ic_download before unpacking.
     */
    public void downloadVideo(String url, CircularProgressIndicator progressBar, TextView ic_download) {
        File dir = new File(StoragePaths.getStoragePath() + "/" + AppConstants.appFolder);
        if (!dir.exists()) {
            // mkdir creates only the last directory level, so the storage path itself must already
            // exist.
            dir.mkdir();
        }
        DownloadRequest downloadRequest = PRDownloader.download(url, String.valueOf(dir), "source.dat").build();
        downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        });
        downloadRequest.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {

            }
        });
        downloadRequest.setOnCancelListener(new OnCancelListener() {
        });
        downloadRequest.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // Multiplying before dividing keeps precision in integer arithmetic. For example,
                // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25, whereas
                // dividing first would give 0.
                progressBar.setProgress((100 * progress.currentBytes) / progress.totalBytes, 100);
            }
        });
        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                File folder = new File(StoragePaths.getStoragePath() + "/" + AppConstants.appFolder + "/");
                File datFile = new File(folder, "source.dat");
                File archive = new File(folder, "source.zip");
                // The download is renamed to source.zip, the path that both the entry check and
                // zip4j open below.
                datFile.renameTo(archive);
                // The UI is reset before extraction, so the indicator is cleared whether or not
                // unpacking succeeds.
                ic_download.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0, 100);
                try {
                    // Runs before unpacking: an entry that resolves outside folder throws, and
                    // nothing is extracted.
                    checkArchiveEntries(archive, folder);
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(archive.getPath());
                    zipFile.extractAll(folder.getPath());
                    // Skips both the ad and navigation when the activity is already closing.
                    if (!isFinishing()) {
                        // When an ad is ready, navigation waits for onAdClosed, which also
                        // requests the next ad; otherwise ImagePickerActivity opens right away.
                        if (adMobInterstitialAd.isLoaded()) {
                            adMobInterstitialAd.show();
                            adMobInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void j() {

                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                }

                                @Override
                                public void k() {

                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(BaseActivity.this, ImagePickerActivity.class));
                                    adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                                }

                                @Override
                                public void l() {

                                }
                            });
                        } else {
                            startActivity(new Intent(BaseActivity.this, ImagePickerActivity.class));
                        }
                    }
                } catch (IOException e) {
                    // A rejected entry or a failed extraction is only logged; no ad is shown and
                    // no activity is started.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.downloader.Error error) {

            }
        });
    }

    /**
     * Every entry name is resolved against baseDir and canonicalized, which collapses ".."
     * segments, and it must equal the base or lie under it. The base plus separator is used as the
     * prefix so that a sibling folder sharing the name does not pass. For example, with base
     * /sdcard/App, the entry "../AppX/a" becomes /sdcard/AppX/a, which starts with "/sdcard/App"
     * but not with "/sdcard/App/", so it throws.
     */
    private static void checkArchiveEntries(File archive, File baseDir) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        java.util.zip.ZipFile zip = new java.util.zip.ZipFile(archive);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryPath = new File(baseDir, entry.getName()).getCanonicalPath();
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
                    throw new IOException("Archive entry outside target folder: " + entry.getName());
                }
            }
        } finally {
            // Closed in finally so the archive handle is released even when an entry is rejected.
            zip.close();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The VPN check runs before setup; when it closes the app, System.exit stops setupLayout
        // from running.
        blockIfVpn();
        setupLayout();
    }

    @Override
    protected void onDestroy() {
        // Releases the Audience Network ad created in initAds before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so a VPN turned on while the app was in the background closes
        // it on return.
        blockIfVpn();
    }
}
