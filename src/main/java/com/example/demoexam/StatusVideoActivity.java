/*
 * Shows the video files saved in the app's output folder in a two-column grid, with a banner ad
 * above. onCreate clears the shared path holder and the path list, then calls loadVideos, which
 * fills videoPaths and switches between the data and empty layouts. Only after that does it create
 * the adapter over the same list. The banner follows the activity's pause, resume and destroy
 * calls.
 */
package com.example.demoexam;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.ImagePathHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;
import java.util.ArrayList;

public class StatusVideoActivity extends BaseActivity implements StatusAdapter.StatusAdCallback {


    ImageView backButton;
    TextView titleView;
    RecyclerView recyclerView;
    public RelativeLayout dataLayout, noDataLayout;
    private AdView adView9;
    /**
     * Filled by loadVideos before the adapter is created; the adapter receives this same list
     * instance.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    StatusAdapter adapter;

    private void setupAds() {

        View layout = findViewById(R.id.adMobView);

        // The banner is built in code, sized by getAdSize for the adMobView container, and added
        // to that container, which must be a RelativeLayout.
        adView9 = new AdView(this);
        AdSize adSize = getAdSize(layout);
        adView9.setAdSize(adSize);
        adView9.setAdUnitId(AppConstants.bannerAdUnitId);

        ((RelativeLayout) layout).addView(adView9);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView9.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xcnmcx);

        setupAds();
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.txt_title);


        if (getIntent().getExtras() != null) {
            getIntent().getBooleanExtra("isMain", false);

        }


        // Both layouts are looked up before loadVideos, because loadVideos sets their visibility.
        dataLayout = findViewById(R.id.rl_data);
        noDataLayout = findViewById(R.id.rl_nodata);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        titleView.setText("Status Video");

        // Both lists are cleared on every onCreate, so a recreated screen starts empty before the
        // folder is read.
        ImagePathHolder.paths.clear();
        videoPaths.clear();
        // The folder name comes from a string resource. If the folder is missing, listFiles
        // returns null and the empty layout is shown.
        String path = StoragePaths.getStoragePath() + "/" + getResources().getString(R.string.folder_saved_name);

        File directory = new File(path);
        loadVideos(directory);

        recyclerView = findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        // Two columns, with setHasFixedSize so that adapter changes don't resize the RecyclerView
        // itself.
        recyclerView.setLayoutManager(new GridLayoutManager(StatusVideoActivity.this, 2));
        adapter = new StatusAdapter(this, StatusVideoActivity.this, videoPaths, adMobInterstitialAd);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();

    }

    /**
     * Walks the listing from its last entry to its first, keeping files larger than 1024 bytes
     * whose path contains ".mp4". A 500-byte clip.mp4 or a large photo.jpg is skipped. videoPaths
     * ends up in the reverse of the listing's order.
     */
    private void loadVideos(File directory) {

        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String filepath = files[i].toString();

                File videofile = new File(filepath);
                Log.d(videofile.length() + "", videofile.length() + "");
                if (videofile.length() > 1024 && videofile.toString().contains(".mp4")) {
                    videoPaths.add(filepath);

                }
                System.out.println(files[i].toString());
            }

            if (videoPaths.size() > 0) {
                dataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

            } else {
                dataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (videoPaths.size() > 0) {
                dataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                dataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);

            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the lifecycle on to the banner, as in the matching methods below.
        if (adView9 != null) {
            adView9.destroy();
        }
    }

    @Override
    protected void onPause() {


        super.onPause();
        if (adView9 != null) {
            adView9.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView9 != null) {
            adView9.resume();
        }
    }
}
