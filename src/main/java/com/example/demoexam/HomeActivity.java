/*
 * Runs the home screen, which shows a horizontal strip of categories above a vertically scrolling
 * video list, plus a side drawer, a search box, a sort sheet and a banner ad. onCreate binds the
 * views and calls initViews, which wires up both adapters and the scroll listener, then calls
 * loadData. loadData fetches the categories, and a successful answer marks the first category as
 * selected and loads its videos. Later pages are appended as the user scrolls. The page,
 * totalPages, isLoading and keyword fields carry the paging state that the loaders and the scroll
 * listener share. Tapping a category or choosing a sort order goes back to the first page.
 */
package com.example.demoexam;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.example.demoexam.adapter.CategoryAdapter;
import com.example.demoexam.adapter.VideoListAdapter;
import com.example.demoexam.callbacks.ItemUpdateCallback;
import com.example.demoexam.callbacks.PathCallback;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.model.CategoryResponse;
import com.example.demoexam.model.VideoListResponse;
import com.example.demoexam.network.ApiClientProvider;
import com.example.demoexam.network.VideoApi;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photovideomaker.lyricalstatusmaker.R;
import com.rom4ek.arcnavigationview.ArcNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_action)
    ImageView imgAction;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_sort)
    ImageView imgSort;
    @BindView(R.id.img_mycreation)
    ImageView imgMycreation;
    @BindView(R.id.rv_cate)
    AnimatedRecyclerView rvCate;
    @BindView(R.id.rv_video)
    AnimatedRecyclerView rvVideo;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.ll_mycreation)
    LinearLayout llMycreation;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.img_Error)
    ImageView imgError;
    @BindView(R.id.txt_errorInfo)
    TextView txtErrorInfo;
    @BindView(R.id.txt_errorTitle)
    TextView txtErrorTitle;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    ArcNavigationView navView;
    @BindView(R.id.avi_loader)
    LottieAnimationView aviLoader;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.check_update)
    LinearLayout checkUpdate;

    /**
     * Backing list shared with categoryAdapter; it is cleared and refilled in place so the adapter
     * always sees the current contents.
     */
    private List<CategoryResponse.Category> categories = new ArrayList<>();
    /**
     * Backing list shared with videoAdapter; after each load it holds null entries at indexes 5,
     * 10, 15 and so on between the real videos.
     */
    private List<VideoListResponse.VideoEntry> videos = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private VideoListAdapter videoAdapter;
    private BottomSheetDialog sortDialog;
    private VideoApi apiService;
    /**
     * Holds only the most recent category request; each call to loadCategories overwrites it.
     */
    private Call<CategoryResponse> categoryCall;
    /**
     * Holds only the most recent page request, from either loadVideos or the scroll listener.
     */
    private Call<VideoListResponse> videoCall;
    private AdView adView5;
    private ItemUpdateCallback downloadListener;
    /**
     * Zero-based page index; a request asks for offset page * pageSize, so page 2 sends "20".
     */
    private int page = 0;
    /**
     * Derived from totalRecords / pageSize with integer division, so 45 records give 4.
     */
    private int totalPages;
    /**
     * Set while a scroll-triggered page request is in flight, so further scroll events do not send
     * duplicate requests.
     */
    private boolean isLoading = false;
    /**
     * Matches the hard-coded "10" that each request sends as its count, so offsets step by one
     * full page.
     */
    private int pageSize = 10;
    /**
     * The category value last passed to loadVideos; the scroll listener reuses it so appended
     * pages come from the same category.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // initViews, because initViews reads the bound fields.
        setContentView(R.layout.xgddds);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check guards against adView5 not being set; loadBannerAd sets it at the very
        // start of initViews.
        if (adView5 != null) {
            adView5.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView5 != null) {
            adView5.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView5 != null) {
            adView5.destroy();
        }
    }

    /**
     * Hides all three sort check marks. INVISIBLE keeps their space in the layout, so rows do not
     * shift when one mark is shown again.
     */
    private void hideViews(ImageView imageView, ImageView imageView1, ImageView imageView2) {
        imageView.setVisibility(View.INVISIBLE);
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
    }

    /**
     * On success, clears the category list, marks the first entry as selected and resets paging to
     * page 0. It then chains into loadVideos for that first category. The loading dialog stays
     * open until the video request finishes. The success path reads index 0, so it expects at
     * least one category in the body.
     */
    private void loadCategories() {
        categoryCall = apiService.getCategories(AppConstants.token);
        categoryCall.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // On failure the chain stops here, so the dialog is dismissed now; loadVideos is
                // never reached.
                loadingDialog.dismiss();
                Log.e("HomeActivity", "onFailure: " + t.getMessage());
            }

            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.isSuccessful()) {
                    CategoryResponse categoryResponse = response.body();
                    categories.clear();
                    categories.addAll(categoryResponse.categories);
                    categories.get(0).selected = true;
                    categoryAdapter.notifyDataSetChanged();
                    rvCate.scheduleLayoutAnimation();
                    // Paging is reset before the first video request so that request asks for
                    // offset 0.
                    page = 0;
                    rvVideo.scrollToPosition(0);
                    loadVideos(categoryResponse.categories.get(0).id);
                } else {
                    // An unsuccessful HTTP status also ends the chain, so the dialog has to be
                    // closed here as well.
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sets up the banner, the search box, both lists, and the paging scroll listener, and then
     * starts the first load. When AppConstants.appFolder is null it returns after the banner and
     * tint are set, so apiService stays unset and no data is requested.
     */
    private void initViews() {
        loadBannerAd();
        applyPinkTint(aviLoader);
        if (AppConstants.appFolder == null) {
            Toast.makeText(this, "Please Try Again :)", Toast.LENGTH_SHORT).show();
            return;
        }
        apiService = ApiClientProvider.getRetrofit().create(VideoApi.class);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false
                // and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input still consumes the action, but opens nothing.
                    if (!trim.isEmpty()) {
                        hideKeyboard(HomeActivity.this, etSearch);
                        Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                        intent.putExtra(AppConstants.searchType, trim);
                        startActivity(intent);
                        // The box is emptied after SearchActivity starts, so the home screen shows
                        // an empty search field when the user returns.
                        etSearch.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        // Passed to the video adapter so that a row's download request is handed back to
        // downloadVideo along with that row's progress indicator and text view.
        downloadListener = new ItemUpdateCallback() {
            @Override
            public void onItemUpdate(String url, CircularProgressIndicator progressIndicator, TextView imageView) {
                downloadVideo(url, progressIndicator, imageView);
            }
        };

        // A category tap shows the loading dialog and restarts paging at 0 before loading that
        // category; loadVideos dismisses the dialog.
        categoryAdapter = new CategoryAdapter(categories, this, new PathCallback() {
            @Override
            public void onPathSelected(String path) {
                loadingDialog.show();
                page = 0;
                rvVideo.scrollToPosition(0);
                loadVideos(path);
            }
        }, prefsManager);
        rvCate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvCate.setAdapter(categoryAdapter);

        // Kept in a final local so the scroll listener can read child count, item count and first
        // visible position from the same manager.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvVideo.setLayoutManager(layoutManager);
        videoAdapter = new VideoListAdapter(videos, this, adMobInterstitialAd, downloadListener, prefsManager);

        rvVideo.setAdapter(videoAdapter);

        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItems = layoutManager.getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                if (!isLoading) {
                    // Fires when the last item is in view; for example 4 visible items from index
                    // 8 out of 12 gives 12 >= 12. findFirstVisibleItemPosition returns -1 when no
                    // item is shown, which is excluded here.
                    if ((visibleItemCount + firstVisibleItem) >= totalItems && firstVisibleItem >= 0) {
                        // With totalPages at 4, pages up to index 4 are requested, that is offsets
                        // 0 through 40.
                        if (page <= totalPages) {
                            if (isNetworkAvailable()) {
                                aviLoader.setVisibility(View.VISIBLE);
                                // page is incremented before the request so the offset points at
                                // the next page; failure paths decrement it again.
                                page++;
                                isLoading = true;
                                // The next page keeps the saved sort type, as loadVideos does.
                                videoCall = apiService.getVideoList(AppConstants.token, String.valueOf(page * pageSize), "10", "", keyword, prefsManager.getString(AppConstants.videoTypeKey));
                                videoCall.enqueue(new Callback<VideoListResponse>() {
                                    @Override
                                    public void onFailure(Call<VideoListResponse> call, Throwable t) {
                                        loadingDialog.dismiss();
                                        Log.e("HomeActivity", "onFailure:" + t.getMessage());
                                        // Reset on failure as well, so a later scroll asks for
                                        // the same page again.
                                        page--;
                                        isLoading = false;
                                        aviLoader.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onResponse(Call<VideoListResponse> call, retrofit2.Response<VideoListResponse> response) {
                                        loadingDialog.dismiss();
                                        if (response.isSuccessful()) {
                                            VideoListResponse videoListResponse = response.body();
                                            // Appends to the existing list rather than replacing
                                            // it. The loop skips slots that already hold null. For
                                            // example, 10 videos carry nulls at 5 and 10, giving
                                            // 12 entries; appending 10 more gives 22, and new
                                            // nulls are added at 15 and 20.
                                            videos.addAll(videoListResponse.videoList);
                                            // insert a null placeholder at every fifth position
                                            for (int i = 0; i < videos.size(); i++) {
                                                if (videos.get(i) != null && i != 0 && i % 5 == 0) {
                                                    videos.add(i, null);
                                                }
                                            }
                                            // totalPages is recomputed from each response, so a
                                            // change in totalRecords on the server moves the
                                            // stopping point.
                                            totalPages = videoListResponse.totalRecords / pageSize;
                                            videoAdapter.notifyDataSetChanged();
                                        } else {
                                            page--;
                                        }
                                        // Cleared on both the success and the error status, so the
                                        // next scroll to the bottom can trigger another request.
                                        isLoading = false;
                                        aviLoader.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                // Without a connection, page and isLoading are left unchanged, so
                                // a later scroll tries the same page again.
                                Toast.makeText(HomeActivity.this, "Please check Internet", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

        });
        // Runs last, after both adapters exist, because the load callbacks notify them.
        loadData();
    }

    /**
     * Every tap first closes the drawer, so a drawer item such as share or privacy leaves the
     * drawer shut while its action starts.
     */
    @OnClick({R.id.img_action, R.id.img_sort, R.id.ll_rate, R.id.ll_mycreation, R.id.img_mycreation, R.id.ll_feedback, R.id.ll_privacy, R.id.ll_share, R.id.txt_errorAction, R.id.check_update})
    public void onViewClicked(View view) {
        drawerLayout.closeDrawers();
        switch (view.getId()) {
            case R.id.img_action:
                // The menu icon reopens the drawer straight after the closeDrawers call above.
                drawerLayout.openDrawer(GravityCompat.START);
                return;
            case R.id.img_mycreation:
            case R.id.ll_mycreation:
                // With an ad ready, MyCreationActivity opens only once the ad is closed, and
                // another ad is requested for next time.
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
                            startActivity(new Intent(HomeActivity.this, MyCreationActivity.class));
                            // A new interstitial is requested after each close, so a later tap can
                            // show one again.
                            adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void l() {

                        }
                    });
                } else {
                    // Without a loaded ad the screen opens at once.
                    startActivity(new Intent(HomeActivity.this, MyCreationActivity.class));
                }

                return;
            case R.id.img_sort:
                showSortDialog();
                return;
            case R.id.ll_feedback:
                return;
            case R.id.ll_privacy:
                try {
                    // Any failure to start a viewer, such as no app handling the URI, is caught
                    // and only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-host.example/privacypolicy.html")));
                } catch (Exception e) {

                    e.printStackTrace();
                }
                return;
            case R.id.ll_share:
                shareApp();
                return;
            case R.id.txt_errorAction:
                // The retry button on the error panel runs the same network check and full reload
                // as startup.
                loadData();
                return;
            case R.id.ll_rate:
                try {
                    // Opens the store through the market scheme; if no app handles it, the
                    // exception is caught and printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case R.id.check_update:
                // Checks for an update only when the isUpdate flag is 1; otherwise the tap does
                // nothing.
                if (AppConstants.isUpdate == 1) {
                    try {
                        // The installed versionCode is read from PackageManager; a missing package
                        // or a missing store handler lands in the catch below.
                        int versionCode = this.getPackageManager()
                                .getPackageInfo(getPackageName(), 0).versionCode;
                        // An update is offered only when the stored c_version exceeds the
                        // installed versionCode.
                        if (AppConstants.currentVersion > versionCode) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
                        } else {
                            Toast.makeText(this, "Your app is UpToDate", Toast.LENGTH_SHORT).show();
                        }
                    } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    /**
     * Builds a plain-text share intent containing a store link built from this package name, and
     * shows a chooser. Any exception is logged, not thrown.
     */
    private void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "MV Video Maker App");
            String shareMessage = "MV Video Maker App, Create your best status video using this app. The app link is given below:\n\n";
            shareMessage = shareMessage + "http://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            Log.d("HomeActivity", "shareApp: " + e);
        }

    }

    /**
     * Replaces the whole video list with the page at the current page index for the given
     * category. Callers reset page to 0 first. The method stores the category in keyword so that
     * scroll paging continues from the same one. It dismisses the loading dialog on every outcome.
     */
    public void loadVideos(String keyword) {
        this.keyword = keyword;
        // Uses the saved sort type, so a choice made in the sort sheet applies to this request.
        videoCall = apiService.getVideoList(AppConstants.token, String.valueOf(page * pageSize), "10", "", keyword, prefsManager.getString(AppConstants.videoTypeKey));
        videoCall.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(retrofit2.Call<VideoListResponse> call, retrofit2.Response<VideoListResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    VideoListResponse videoListResponse = response.body();
                    // Clearing before adding means a category switch never mixes in videos from
                    // another category.
                    videos.clear();
                    videos.addAll(videoListResponse.videoList);
                    // insert a null placeholder at every fifth position
                    for (int i = 0; i < videos.size(); i++) {
                        if (i != 0 && i % 5 == 0) {
                            videos.add(i, null);
                        }
                    }
                    videoAdapter.notifyDataSetChanged();
                    // Replays the list's entry animation, which happens only on a full reload and
                    // not on appended pages.
                    rvVideo.scheduleLayoutAnimation();
                    totalPages = videoListResponse.totalRecords / pageSize;
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows either the data area or the error panel, depending on connectivity. Only the connected
     * branch shows the dialog and starts the category-then-videos chain, whose callbacks dismiss
     * it.
     */
    private void loadData() {
        if (isNetworkAvailable()) {
            loadingDialog.show();

            llData.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            loadCategories();

        } else {
            llData.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a new bottom sheet on each call and shows a check mark beside the saved sort type.
     * Each option saves its value under videoTypeKey and reloads everything, starting with the
     * categories.
     */
    private void showSortDialog() {
        sortDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.rtyegdhs, null);
        sortDialog.setContentView(view);
        LinearLayout llPopular = view.findViewById(R.id.ll_popular);
        LinearLayout llLatest = view.findViewById(R.id.ll_latest);
        LinearLayout llRendom = view.findViewById(R.id.ll_rendom);
        ImageView imgOne = view.findViewById(R.id.img_one);
        ImageView imgTwo = view.findViewById(R.id.img_two);
        ImageView imgThird = view.findViewById(R.id.img_third);

        // A saved value other than the three listed leaves the marks as the layout defines them.
        switch (prefsManager.getString(AppConstants.videoTypeKey)) {
            case "popular":
                hideViews(imgOne, imgTwo, imgThird);
                imgOne.setVisibility(View.VISIBLE);
                break;
            case "latest":
                hideViews(imgOne, imgTwo, imgThird);
                imgTwo.setVisibility(View.VISIBLE);
                break;
            case "random":
                hideViews(imgOne, imgTwo, imgThird);
                imgThird.setVisibility(View.VISIBLE);
                break;
        }

        // Shown before the listeners are attached; this all runs on the UI thread, so no tap can
        // arrive in between.
        sortDialog.show();
        llPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideViews(imgOne, imgTwo, imgThird);
                imgOne.setVisibility(View.VISIBLE);
                // The sheet is dismissed before the reload so the loading dialog is not hidden
                // behind it.
                sortDialog.dismiss();
                prefsManager.putString(AppConstants.videoTypeKey, "popular");

                loadData();
            }
        });
        llLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideViews(imgOne, imgTwo, imgThird);
                imgTwo.setVisibility(View.VISIBLE);
                sortDialog.dismiss();
                prefsManager.putString(AppConstants.videoTypeKey, "latest");
                loadData();
            }
        });
        llRendom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideViews(imgOne, imgTwo, imgThird);
                imgThird.setVisibility(View.VISIBLE);
                sortDialog.dismiss();
                prefsManager.putString(AppConstants.videoTypeKey, "random");
                loadData();
            }
        });
    }

    /**
     * Creates the banner view in code and sizes it with getAdSize for its container. It adds the
     * banner to the container and then requests an ad. The view with id adMobView must be a
     * RelativeLayout, or the cast fails.
     */
    private void loadBannerAd() {
        View view = findViewById(R.id.adMobView);
        adView5 = new AdView(this);
        AdSize adSize = getAdSize(view);
        adView5.setAdSize(adSize);
        adView5.setAdUnitId(AppConstants.bannerAdUnitId);
        RelativeLayout adContainer = (RelativeLayout) view;
        adContainer.addView(adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView5.loadAd(adRequest);
    }

    /**
     * Builds an intent for a store page or a screen and starts it at the end. Views with other ids
     * return without doing anything.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_rate:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
            case R.id.ll_privacy:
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
                            startActivity(new Intent(HomeActivity.this, StatusVideoActivity.class));
                            adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void l() {

                        }
                    });
                    // The early return skips the shared startActivity below, because the screen is
                    // opened from onAdClosed instead.
                    return;
                } else {
                    intent = new Intent(this, StatusVideoActivity.class);
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
