/*
 * Searches a remote video list, shows the results with ad rows, loads more results as the user
 * scrolls, and downloads a chosen item's archive. onCreate binds the views, then setupLayout
 * builds the API service, the adapter and the listeners. A query from the launching Intent or from
 * the keyboard's search action goes to searchVideos, which replaces the list; the scroll listener
 * appends the next page. Both request paths share the list, page, totalPages and loading fields.
 * The adapter calls downloadCallback, which hands off to downloadVideo; that method saves, checks
 * and extracts the archive, then moves to ImagePickerActivity, showing an interstitial first when
 * one is loaded.
 */
package com.example.demoexam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.example.demoexam.adapter.VideoListAdapter;
import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.callbacks.ItemUpdateCallback;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.model.VideoListResponse;
import com.example.demoexam.network.ApiClientProvider;
import com.example.demoexam.network.VideoApi;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photovideomaker.lyricalstatusmaker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.rv_video)
    AnimatedRecyclerView rvVideo;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.img_Error)
    ImageView imgError;
    @BindView(R.id.txt_errorTitle)
    TextView txtErrorTitle;
    @BindView(R.id.txt_errorInfo)
    TextView txtErrorInfo;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;
    @BindView(R.id.avi_loader)
    LottieAnimationView aviLoader;

    /**
     * The adapter is given this same list instance. Both request callbacks insert null entries at
     * positions 5, 10, 15 and so on to stand for ad rows, so any code that reads it must allow
     * null.
     */
    private List<VideoListResponse.VideoEntry> videoList = new ArrayList<>();
    private VideoListAdapter adapter;
    private ItemUpdateCallback downloadCallback;
    /**
     * Set while a scroll-triggered page request is in flight, so further scroll events don't start
     * another one; both callbacks of that request clear it.
     */
    private boolean loading = false;
    /**
     * Zero-based page index. Every request uses page * pageSize as its offset, so page 2 asks for
     * records from offset 20.
     */
    private int page = 0;
    /**
     * Used only for offsets and totalPages; the request's limit is passed separately as the string
     * "10".
     */
    private int pageSize = 10;
    /**
     * Set to totalRecords / pageSize after each successful response, using integer division, so 25
     * records give 2. It stays 0 until the first response arrives.
     */
    private int totalPages;
    private VideoApi apiService;
    /**
     * Holds the latest request; each new request overwrites it.
     */
    private Call<VideoListResponse> call;
    /**
     * The last query sent. The scroll listener reuses it so that appended pages belong to the
     * current search.
     */
    private String searchQuery = "";
    private AdView adView8;

    /**
     * Without a base URL nothing else is built, so the list, the listeners and paging stay
     * inactive for this screen.
     */
    private void setupLayout() {

        setupAds();
        if (AppConstants.baseUrl == null) {
            Toast.makeText(this, "Please Try Latter :)", Toast.LENGTH_SHORT).show();
        } else {

            // The service is created only in this branch, so searchVideos and the scroll listener
            // both depend on this branch having run.
            apiService = ApiClientProvider.getRetrofit().create(VideoApi.class);
            applyPinkTint(aviLoader);

            // The adapter calls this with a URL and the row's progress views. It forwards them to
            // downloadVideo, so the progress shown belongs to the row that was tapped.
            downloadCallback = new ItemUpdateCallback() {
                @Override
                public void onItemUpdate(String url, CircularProgressIndicator circularProgressIndicator, TextView txtProgress) {
                    downloadVideo(url, circularProgressIndicator, txtProgress);
                }
            };

            final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            rvVideo.setLayoutManager(layoutManager);

            // The adapter holds videoList itself, so changing that list and then calling
            // notifyDataSetChanged is how new results reach the screen.
            adapter = new VideoListAdapter(videoList, SearchActivity.this, adMobInterstitialAd, downloadCallback, prefsManager);
            rvVideo.setAdapter(adapter);

            // A query passed by the launching screen is put in the box and searched at once. With
            // no extras, the screen waits for the keyboard's search action.
            if (getIntent().getExtras() != null) {
                searchQuery = getIntent().getStringExtra(AppConstants.searchType);
                etSearch.setText(searchQuery);
                imgCancel.setVisibility(View.VISIBLE);
                loadContent();
            }

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Shows the clear button only while the box has text; INVISIBLE keeps the
                    // button's space in the layout.
                    if (editable.length() > 0) {
                        imgCancel.setVisibility(View.VISIBLE);
                    } else {
                        imgCancel.setVisibility(View.INVISIBLE);
                    }
                }
            });

            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                    boolean handled = false;
                    // Only the keyboard's search key is consumed. A blank or whitespace-only query
                    // is still consumed, but no request is sent.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        searchQuery = etSearch.getText().toString().trim();

                        if (!searchQuery.isEmpty()) {
                            hideKeyboard(SearchActivity.this, etSearch);
                            // Resetting to page 0 makes searchVideos request offset 0, and its
                            // response clears the list before adding the new results.
                            page = 0;
                            searchVideos(searchQuery);
                        }

                        handled = true;
                    }
                    return handled;
                }
            });

            rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                    // True once the last adapter item is on screen; for example, 4 visible items
                    // starting at position 8 with 12 items in total gives 12 >= 12.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so
                        // this skips an empty list. The loading flag keeps page requests to one at
                        // a time.
                        if (!loading && pastVisibleItems >= 0) {
                            if (page <= totalPages) {

                                if (isNetworkAvailable()) {
                                    aviLoader.setVisibility(View.VISIBLE);
                                    // The page is incremented before the offset is built, so the
                                    // first scroll load after a new search asks for offset 10.
                                    page++;
                                    loading = true;
                                    call = apiService.getVideoList(AppConstants.token, String.valueOf(page * pageSize), "10", searchQuery, "", "latest");

                                    call.enqueue(new Callback<VideoListResponse>() {
                                        @Override
                                        public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                                            loadingDialog.dismiss();
                                            if (response.isSuccessful()) {
                                                VideoListResponse object = response.body();
                                                // Results are appended here, whereas searchVideos
                                                // replaces the list.
                                                videoList.addAll(object.videoList);

                                                // every fifth position holds a null placeholder for an ad row
                                                for (int i = 0; i < videoList.size(); i++) {
                                                    // The non-null check skips positions that already
                                                    // hold a placeholder, so walking the whole list
                                                    // again only adds nulls in the new part. For
                                                    // example, 12 entries with nulls at 5 and 10 plus 10
                                                    // new items get new nulls at 15 and 20.
                                                    if (videoList.get(i) != null) {
                                                        if (i != 0 && i % 5 == 0) {
                                                            videoList.add(i, null);
                                                        }
                                                    }
                                                }
                                                totalPages = (object.totalRecords.intValue() / pageSize);
                                                adapter.notifyDataSetChanged();
                                            }
                                            // Reset whether or not the response succeeded, so the
                                            // next scroll can request again.
                                            loading = false;
                                            aviLoader.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onFailure(Call<VideoListResponse> call, Throwable t) {
                                            loadingDialog.dismiss();
                                            Log.e("SearchActivity", "onFailure:" + t.getMessage());
                                            loading = false;
                                            aviLoader.setVisibility(View.GONE);
                                        }
                                    });

                                } else {
                                    // page is not advanced on this path, so the same page is
                                    // requested on the next scroll.
                                    Toast.makeText(SearchActivity.this, "Please check Internet", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            });

        }

    }

    private void setupAds() {

        // The adMobView container must be a RelativeLayout for the cast below. The banner's size
        // comes from getAdSize, measured for that view.
        View layout = findViewById(R.id.adMobView);

        adView8 = new AdView(this);
        AdSize adSize = getAdSize(layout);
        adView8.setAdSize(adSize);
        adView8.setAdUnitId(AppConstants.bannerAdUnitId);

        ((RelativeLayout) layout).addView(adView8);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView8.loadAd(adRequest);
    }

    /**
     * Chooses between fetching and the offline panel. It also backs the Try Again action, so a
     * retry re-creates the loading dialog and searches searchQuery again.
     */
    private void loadContent() {
        if (isNetworkAvailable()) {
            rlView.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            // searchVideos shows loadingDialog, so the dialog is initialized first.
            initLoadingDialog();
            searchVideos(searchQuery);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.ic_no_internet).into(imgError);
            txtErrorTitle.setText("No Internet");
            txtErrorInfo.setText("Please start the internet connection");
            txtErrorAction.setText("Try Again");
            txtErrorAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsghnsbn);
        // Binding must come before setupLayout, because setupLayout uses the bound view fields.
        ButterKnife.bind(this);

        setupLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the activity lifecycle on to the banner: pause and resume follow the screen, and
        // destroy releases the banner when the screen closes.
        if (adView8 != null) {
            adView8.destroy();
        }
    }

    @Override
    protected void onPause() {


        super.onPause();
        if (adView8 != null) {
            adView8.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView8 != null) {
            adView8.resume();
        }
    }

    /**
     * et_search is bound to this handler but falls through to default, so tapping the box does
     * nothing here.
     */
    @OnClick({R.id.img_back, R.id.et_search, R.id.img_cancel, R.id.txt_errorAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_cancel:
                // Clearing the text also fires afterTextChanged, which hides the button as well.
                etSearch.setText("");
                imgCancel.setVisibility(View.INVISIBLE);
                break;
            case R.id.txt_errorAction:
                loadContent();
                break;
            default:
                break;
        }
    }

    /**
     * Downloads one archive for the tapped row into the app folder and updates that row's progress
     * views. When the download completes, it renames, checks and extracts the archive, then leaves
     * for ImagePickerActivity.
     */
    public void downloadVideo(String url, CircularProgressIndicator circularProgressIndicator, TextView txtProgress) {

        File folder = new File(StoragePaths.getStoragePath() + "/" + AppConstants.appFolder);
        // mkdir creates only the last folder level, so the storage path above it has to exist
        // already.
        if (!folder.exists()) {
            folder.mkdir();
        }

        // Every download is written under the same name, source.dat, in the same folder.
        DownloadRequest downloadRequest = PRDownloader.download(url, String.valueOf(folder), "source.dat")
                .build();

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
                // Whole-number percent from the byte counts; for example, 512 of 2048 bytes gives
                // 25.
                long progressPercent = progress.currentBytes * 100 / progress.totalBytes;

                circularProgressIndicator.setProgress(progressPercent, 100);

            }
        });

        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                File folderPath = new File(StoragePaths.getStoragePath() + "/" + AppConstants.appFolder + "/");

                File datFile = new File(folderPath, "source.dat");
                File archive = new File(folderPath, "source.zip");


                // The file is renamed to .zip before either zip reader opens it.
                datFile.renameTo(archive);

                // The row is reset before extraction, so its indicator returns to 0 and hides even
                // if extraction then fails.
                txtProgress.setVisibility(View.VISIBLE);
                circularProgressIndicator.setVisibility(View.GONE);
                circularProgressIndicator.setProgress(0, 100);


                try {
                    // Runs before extractAll, so nothing is extracted if any entry resolves
                    // outside folderPath. Its IOException goes to the catch below and also skips
                    // the navigation.
                    checkZipEntries(archive, folderPath);
                    net.lingala.zip4j.ZipFile zip = new net.lingala.zip4j.ZipFile(archive.getPath());
                    zip.extractAll(folderPath.getPath());

                    // Avoids showing an ad or starting a screen from an activity that is already
                    // closing.
                    if (!isFinishing()) {
                        if (adMobInterstitialAd.isLoaded()) {
                            adMobInterstitialAd.show();
                            // The listener is attached after show(). When the ad closes, it opens
                            // ImagePickerActivity, finishes this screen and loads the next
                            // interstitial.
                            adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent mainIntent = new Intent(SearchActivity.this, ImagePickerActivity.class);
                                    startActivity(mainIntent);
                                    finish();
                                    adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {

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
                            });

                        } else {
                            Intent mainIntent = new Intent(SearchActivity.this, ImagePickerActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                    }
                } catch (IOException e) {
                    // Any failure while checking or extracting is only printed, and the user stays
                    // on this screen.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(com.downloader.Error error) {

            }
        });

    }

    /**
     * Throws if any entry name, once made canonical against destDir, lands outside it. With
     * destDir /data/App, the entry "../x" gives /data/x and throws, while "a/b.png" gives
     * /data/App/a/b.png and passes.
     */
    private static void checkZipEntries(File zipFile, File destDir) throws IOException {
        String destPath = destDir.getCanonicalPath();
        // Matching against the path plus a separator stops a sibling such as /data/AppOther from
        // passing the /data/App prefix test.
        String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String entryPath = new File(destDir, name).getCanonicalPath();
                // An entry that resolves to destDir itself passes as well.
                if (!entryPath.equals(destPath) && !entryPath.startsWith(destPrefix)) {
                    throw new IOException("Invalid zip entry: " + name);
                }
            }
        }
    }

    /**
     * Requests the page at page * pageSize for query and replaces the list with the result.
     * Callers set page first; the search action sets it to 0.
     */
    public void searchVideos(String query) {


        loadingDialog.show();

        call = apiService.getVideoList(AppConstants.token, String.valueOf(page * pageSize), "10", query, "", "latest");

        call.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                loadingDialog.dismiss();

                if (response.isSuccessful()) {
                    VideoListResponse object = response.body();
                    // Cleared so that a new query never mixes with earlier results.
                    videoList.clear();
                    videoList.addAll(object.videoList);
                    // every fifth position holds a null placeholder for an ad row
                    for (int i = 0; i < videoList.size(); i++) {
                        if (i != 0 && i % 5 == 0) {
                            videoList.add(i, null);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    rvVideo.scheduleLayoutAnimation();
                    // Computed here so the scroll listener knows how far it may page.
                    totalPages = (object.totalRecords.intValue() / pageSize);

                    // An empty list means a successful response with no videos. That panel hides
                    // Try Again, unlike the offline panel in loadContent.
                    if (videoList.size() != 0) {
                        rlView.setVisibility(View.VISIBLE);
                        llErrorInfo.setVisibility(View.GONE);
                    } else {
                        rlView.setVisibility(View.GONE);
                        llErrorInfo.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(SearchActivity.this).load(R.drawable.ic_no_search).into(imgError);
                        txtErrorTitle.setText("No Result");
                        txtErrorInfo.setText("Please try another search form");
                        txtErrorAction.setVisibility(View.GONE);
                    }

                } else {
                    // A response that is not successful shows the same panel with a different
                    // title.
                    rlView.setVisibility(View.GONE);
                    llErrorInfo.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(SearchActivity.this).load(R.drawable.ic_no_search).into(imgError);
                    txtErrorTitle.setText("No Result Found");
                    txtErrorInfo.setText("Please try another search form");
                    txtErrorAction.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // A network failure only closes the dialog; the previous list and panels stay as
                // they were.
                loadingDialog.dismiss();
            }
        });
    }
}
