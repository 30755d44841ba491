package com.example.demoexam;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.app.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.j_2;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.PrefsManager;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.m;
import com.photovideomaker.lyricalstatusmaker.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Base for screens that load ads, set up the loading dialog and the preferences helper, and close
 * the app while a VPN is active.
 */
public class BaseActivity extends c_2 {

    public PrefsManager loadingHelper;
    public InterstitialAd interstitialAd;
    public m adView;
    public Dialog loadingDialog;

    // true when a "tun0" network interface is up
    private boolean hasTunInterface() {
        List arrayList = new ArrayList();
        try {
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                NetworkInterface ni = (NetworkInterface) it.next();
                if (ni.isUp()) {
                    arrayList.add(ni.getName());
                }
            }
        } catch (Exception e) {
            Log.d("Bapactivity", "checkMobileNetwork: " + e.getMessage());
        }
        return arrayList.contains("tun0");
    }

    /**
     * Returns true when the lookup throws, so an error also counts as an active VPN.
     */
    private boolean isVpnNetworkActive() {
        boolean active = true;
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService("connectivity");
            if (manager == null || manager.getActiveNetworkInfo() == null || !manager.getNetworkInfo(17).isConnectedOrConnecting()) {
                active = false;
            }
            return active;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Before API 16 nothing happens. Otherwise the task is finished and the process exits.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 21) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        } else {
            return;
        }
        System.exit(0);
    }

    private void setupLayout() {
        loadingHelper = new PrefsManager(this);
        initLoadingDialog();
        initAds();
    }

    // closes the app while a VPN connection is active
    private void blockIfVpn() {
        // API 21 and above use ConnectivityManager. Older versions scan the network interfaces
        // instead.
        if (Build.VERSION.SDK_INT >= 21 ? isVpnNetworkActive() : hasTunInterface()) {
            exitApp();
        }
    }

    /**
     * Converts the container width to dp for an adaptive banner. A width of 0 (not yet laid out)
     * falls back to the screen width. For example, 1080 px at density 2.75 gives 392 dp.
     */
    public com.google.android.gms.ads.f_2 getAdSize(View adContainer) {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float adWidth = (float) adContainer.getWidth();
        if (adWidth == 0.0f) {
            adWidth = (float) metrics.widthPixels;
        }
        return com.google.android.gms.ads.f_2.a(this, (int) (adWidth / density));
    }

    public void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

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
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The banner is created only when sortOrder is set.
     */
    public void initAds() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interAds_id));
        if (AppConstants.sortOrder != null) {
            adView = new m(getApplicationContext());
            adView.f(AppConstants.sortOrder);
            e_2 adRequest = new e_2.a_2().d();
            adView.c(adRequest);
        }
    }

    /**
     * "**" matches every layer, so the whole animation is tinted pink.
     */
    public void applyPinkTint(LottieAnimationView animationView) {
        animationView.d(new com.airbnb.lottie.s.e_2(new String[]{"**"}), j_2.x, new com.airbnb.lottie.w.e_2<ColorFilter>() {
            @Override
            public ColorFilter a(com.airbnb.lottie.w.b_2<ColorFilter> config) {
                return new PorterDuffColorFilter(getResources().getColor(R.color.colorPink), PorterDuff.Mode.SRC_ATOP);
            }
        });
    }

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
     * The VPN check runs before the layout and ads are set up, and again on every resume.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        blockIfVpn();
        setupLayout();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        blockIfVpn();
    }
}
