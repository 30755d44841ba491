/*
 * Lists the video files saved in a folder under app storage and shows them in a vertical list,
 * with a separate panel when there are none. onCreate fills videoPaths through loadVideos before
 * it creates the StatusAdapter, so the adapter gets the finished list. loadVideos also switches
 * between the data and no-data panels. A banner ad is placed in the adMobView container and is
 * paused, resumed and destroyed along with the activity.
 */
package com.example.demoexam;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoexam.adapter.StatusAdapter;
import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.ImagePathHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends BaseActivity implements StatusAdapter.VideoAdapterListener {

    RecyclerView rvMyCreation;
    TextView txtTitle;
    ImageView ivBack;
    /**
     * Cleared in onCreate before loading, then handed to the adapter as its data.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    public RelativeLayout rlData, rlNoData;
    StatusAdapter adapter;

    /**
     * Null until setupBannerAd runs, which is why each lifecycle method checks it first.
     */
    private com.google.android.gms.ads.AdView adView6;


    private void setupBannerAd() {

        View mAdViewLayout = findViewById(R.id.adMobView);

        adView6 = new AdView(this);
        AdSize adSize = getAdSize(mAdViewLayout);
        adView6.setAdSize(adSize);

        adView6.setAdUnitId(AppConstants.bannerAdUnitId);
        ((RelativeLayout) mAdViewLayout).addView(adView6);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView6.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xcnmcx);

        ivBack = findViewById(R.id.iv_back);
        txtTitle = findViewById(R.id.txt_title);


        setupBannerAd();


        rlData = findViewById(R.id.rl_data);
        rlNoData = findViewById(R.id.rl_nodata);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtTitle.setText("My Video Creation");
        // Empties the shared ImagePathHolder.paths list each time this screen is created; this is
        // separate from videoPaths.
        ImagePathHolder.paths.clear();
        videoPaths.clear();

        // The folder is the storage root followed by a slash and the folder_name_two string
        // resource.
        String mypath = StoragePaths.getStoragePath() + "/" + getResources().getString(R.string.folder_name_two) + "";
        // Must run after rlData and rlNoData are found, since loadVideos sets their visibility.
        loadVideos(new File(mypath));

        rvMyCreation = findViewById(R.id.rv_mycreation);
        rvMyCreation.setHasFixedSize(true);

        rvMyCreation.setLayoutManager(new LinearLayoutManager(this));

        adapter = new StatusAdapter(this, this, videoPaths, adMobInterstitialAd);
        rvMyCreation.setAdapter(adapter);

    }

    /**
     * Keeps entries larger than 1024 bytes whose path contains ".mp4" anywhere, then orders them
     * by path text in descending order; if the folder is missing or unreadable the listing is null
     * and neither panel is changed.
     */
    private void loadVideos(File destination)

    {
        File[] files = destination.listFiles();
        if (files != null) {

            for (int i = files.length - 1; i >= 0; i--) {
                String filePath = files[i].toString();
                File file = new File(filePath);
                Log.d(file.length() + "", file.length() + "");
                if (file.length() > 1024 && file.toString().contains(".mp4")) {
                    videoPaths.add(filePath);
                }
            }

            // Sorting and then reversing gives descending string order, e.g. "b.mp4" before
            // "a.mp4"; this replaces the order in which the loop above added the paths.
            Collections.sort(videoPaths);
            Collections.reverse(videoPaths);

            // After this check exactly one of the two panels is visible.
            if (videoPaths.size() > 0) {

                rlData.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);

            } else {

                rlData.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView6 != null) {
            adView6.destroy();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (adView6 != null) {
            adView6.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView6 != null) {
            adView6.resume();
        }
    }

}
