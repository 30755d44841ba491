/*
 * Lists template videos from VideoListResponse entries and mixes in native ad rows. Each video row
 * loads a banner from an asset folder chosen by basePath and gets a random card color. Its create
 * button passes the folder's source.dat URL and the row's progress views to the
 * ItemUpdateCallback. A card tap goes through VideoClickListener, which may show the shared
 * interstitial before calling startVideoActivity. Ad rows build and load a new native ad on every
 * bind. context, prefs, clickCount and interstitialAd are package-private because
 * VideoClickListener and VideoClickAdListener read them.
 */
package com.example.demoexam.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.demoexam.TemplatePreviewActivity;
import com.example.demoexam.callbacks.ItemUpdateCallback;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.PrefsManager;
import com.example.demoexam.model.VideoListResponse;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photovideomaker.lyricalstatusmaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    public List<VideoListResponse.VideoEntry> items;
    PrefsManager prefs;
    /**
     * Last numClick value read by VideoClickListener. The stored prefs value, not this field,
     * carries the count between taps.
     */
    int clickCount = 0;
    InterstitialAd interstitialAd;
    private ItemUpdateCallback videoLoader;
    /**
     * Colors from R.array.backColor, read once in the constructor. One is picked at random on each
     * bind.
     */
    private int[] backColors;

    public VideoListAdapter(List<VideoListResponse.VideoEntry> items, Context context, InterstitialAd interstitialAd, ItemUpdateCallback loader, PrefsManager prefs) {
        this.items = items;
        this.context = context;
        this.prefs = prefs;
        this.interstitialAd = interstitialAd;
        this.videoLoader = loader;
        backColors = context.getResources().getIntArray(R.array.backColor);
        List<View> nativeAds = new ArrayList<>();
    }

    /**
     * The asset base of the row at this position, chosen by whether its categoryId is null.
     */
    private String basePath(int position) {
        // A null categoryId selects magicAssetBaseUrl; any other value selects assetBaseUrl.
        return (items.get(position).categoryId == null) ? AppConstants.magicAssetBaseUrl : AppConstants.assetBaseUrl;
    }

    /**
     * Builds the sample and source paths from the asset folder of the row at this position.
     */
    final void startVideoActivity(int position) {
        // Also writes the entry's videoName into the static AppConstants.selectedPath before
        // launching. With a base of B/ and directory d, the extras are B/d/sample.mp4 and
        // B/d/source.dat.
        String basePath = basePath(position);
        AppConstants.selectedPath = items.get(position).videoName;
        Intent intent = new Intent(context, TemplatePreviewActivity.class);
        intent.putExtra("video", basePath + items.get(position).directory + "/sample.mp4");
        intent.putExtra("path", basePath + items.get(position).directory + "/source.dat");
        intent.putExtra("name", items.get(position).videoName);
        context.startActivity(intent);
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows shift.
        return position;
    }

    /**
     * View type codes that getItemViewType and onCreateViewHolder must agree on.
     */
    private int adViewType = 0;
    private int videoViewType = 1;

    @Override
    public int getItemViewType(int position) {
        // every fifth row after the first shows a native ad
        if (position != 0 && position % 5 == 0) {
            // Position 0 is excluded because 0 % 5 is 0, so positions 5, 10, 15 and so on become
            // ad rows.
            return adViewType;
        }
        return videoViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == videoViewType) {
            DataObjectHolder dataHolder = (DataObjectHolder) holder;
            // The create button keeps this row's prefix.
            final String basePath = basePath(position);

            dataHolder.flVideoView.setVisibility(View.VISIBLE);
            Glide.with(context).load(basePath + items.get(position).directory + "/banner.jpg").into(dataHolder.videoImage);

            dataHolder.videoName.setText(items.get(position).videoName);
            // A new color is drawn on each bind, so a row can change color when it is rebound
            // after scrolling.
            int random = new Random().nextInt(backColors.length);
            dataHolder.cardPlay.setCardBackgroundColor(backColors[random]);

            dataHolder.txtCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets selectedPath and swaps the create button for the progress indicator
                    // before handing off. The callback receives both views along with the
                    // source.dat URL.
                    AppConstants.selectedPath = items.get(position).videoName;
                    dataHolder.cvProgress.setVisibility(View.VISIBLE);
                    dataHolder.txtCreate.setVisibility(View.GONE);
                    videoLoader.onItemUpdate(basePath + items.get(position).directory + "/source.dat", dataHolder.cvProgress, dataHolder.txtCreate);
                }
            });
            // A new listener per bind captures this position, and VideoClickListener then chooses
            // between the ad and a direct open.
            dataHolder.cardPlay.setOnClickListener(new VideoClickListener(this, position));
        } else if (getItemViewType(position) == adViewType) {
            // Each bind of an ad row starts a new native ad request with nativeAdUnitId; nothing
            // is cached between binds.
            AdLoader.Builder builder = new AdLoader.Builder(context, AppConstants.nativeAdUnitId);


            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    // Fills the TemplateView of the holder captured at bind time, using default
                    // styles.
                    TemplateView template = ((NativeAdViewHolder) holder).nativeAdView;
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                }
            });
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
            // Default native ad options; a failed load is ignored by the listener above and leaves
            // the template unchanged.
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows inflate the template layout into a NativeAdViewHolder; every other type gets a
        // DataObjectHolder.
        if (viewType == adViewType) {
            View nativeExpressLayoutView = LayoutInflater.from(context).inflate(R.layout.rrrrr, parent, false);
            return new NativeAdViewHolder(nativeExpressLayoutView);
        } else {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.rtteghdjkl, parent, false);
            return new DataObjectHolder(itemLayoutView);
        }
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_image)
        ImageView videoImage;

        @BindView(R.id.video_name)
        TextView videoName;

        @BindView(R.id.card_play)
        CardView cardPlay;

        @BindView(R.id.img_share)
        ImageView imgShare;

        @BindView(R.id.cv_progress)
        CircularProgressIndicator cvProgress;

        @BindView(R.id.txt_create)
        TextView txtCreate;

        @BindView(R.id.fl_videoView)
        FrameLayout flVideoView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through VideoListAdapter$DataObjectHolder_ViewBinding, so
            // every bound id must exist in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        TemplateView nativeAdView;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            // The ad branch of onBindViewHolder casts the holder to this type and uses this
            // TemplateView.
            nativeAdView = itemView.findViewById(R.id.my_template);
        }
    }

}
