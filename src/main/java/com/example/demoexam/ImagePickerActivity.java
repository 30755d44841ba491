/*
 * Lets the user pick at least two photos from the device's albums, copies them as numbered JPEGs
 * into the app's Images folder, and moves on to SlideshowActivity, sometimes after an interstitial
 * ad. onCreate binds the views, builds both adapters in setupViews, and loads the gallery only
 * once storage permission is held, either at once or from onRequestPermissionsResult. The static
 * albums list is shared: loadGalleryImages fills it, the album strip adapter reads it, and the
 * grid adapter gets the same group objects. A Done tap posts processSelectedImages through handler
 * after 100 ms, and onDestroy removes that pending post.
 */
package com.example.demoexam;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.demoexam.adapter.ImageGalleryAdapter;
import com.example.demoexam.adapter.TextOptionAdapter;
import com.example.demoexam.bitmaps.ImageItem;
import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.callbacks.ProgressCallback;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.model.VideoGroup;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends BaseActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.txt_done)
    TextView txtDone;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    /**
     * Horizontal album strip. Its callback reports the index of the tapped album, and that index
     * becomes the grid's selectedGroup.
     */
    private TextOptionAdapter albumAdapter;
    private ImageGalleryAdapter imageAdapter;
    /**
     * Being static, the list outlives this activity instance and other classes can read it.
     * loadGalleryImages clears and refills it on each call.
     */
    public static ArrayList<VideoGroup> albums = new ArrayList<>();
    private DemoApplication application;
    private AdView adView4;
    /**
     * Main-thread handler, plus the runnable the Done tap last posted to it, which is kept so
     * onDestroy can cancel it.
     */
    private Handler handler;
    private Runnable pendingRunnable;
    /**
     * Scratch flag for loadGalleryImages. It is true when the bucket of the current row already
     * has a group.
     */
    boolean albumFound;

    private void setupAdView() {
        View slideshowView = findViewById(R.id.adMobView);
        adView4 = new AdView(this);
        AdSize size = getAdSize(slideshowView);
        adView4.setAdSize(size);
        adView4.setAdUnitId(AppConstants.bannerAdUnitId);
        ((RelativeLayout) slideshowView).addView(adView4);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView4.loadAd(adRequest);
    }

    /**
     * Collects the path of each item whose isVisible is true, across all groups in the grid
     * adapter, in group order and then item order. It then saves the photos as IMG_000.jpg,
     * IMG_001.jpg and so on, registers those paths with the application, and leaves for
     * SlideshowActivity.
     */
    private void processSelectedImages() {
        List<String> paths = new ArrayList<>();
        for (int i2 = 0; i2 < imageAdapter.items.size(); i2++) {
            for (int i = 0; i < imageAdapter.items.get(i2).getVideos().size(); i++) {
                if (imageAdapter.items.get(i2).getVideos().get(i).isVisible()) {
                    paths.add(imageAdapter.items.get(i2).getVideos().get(i).getPath());
                }
            }
        }
        // With fewer than two picks, only a toast is shown and nothing is written. With three
        // picks, IMG_000 to IMG_002 are written, replacing the contents of any files that already
        // have those names.
        if (paths.size() >= 2) {
            for (int i = 0; i < paths.size(); i++) {
                // Index i becomes a zero-padded name, e.g. i=7 gives "007", so the files sort in
                // selection order. A photo that can't be read or written stops here.
                if (saveBitmap(BitmapFactory.decodeFile(paths.get(i)), String.format("%03d", i), this) == null) {
                    Toast.makeText(this, "Could not save a selected image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Rebuilds the same file names in the same folder that saveBitmap wrote to, so each
            // ImageItem points at the saved copy rather than at the original photo. This loop is
            // reached only after every save has succeeded.
            for (int i = 0; i < paths.size(); i++) {
                ImageItem item = new ImageItem();
                item.setPath(getImagesDir(this) + "/" + "IMG_" + String.format("%03d", i) + ".jpg");
                application.addSelectedImage(item);
            }
            ArrayList<String> Filenames = new ArrayList<>();
            String strfolder = StoragePaths.getStoragePath() + "/" + AppConstants.appFolder;
            File folder = new File(strfolder);
            // listFiles returns null if the folder does not exist or cannot be read.
            File[] listOfFiles = folder.listFiles();
            for (int i = 0; listOfFiles != null && i < listOfFiles.length; i++) {
                Filenames.add(listOfFiles[i].getName());
            }

            // When adsOneShow is 1, an ad is shown first and the move to SlideshowActivity happens
            // in its close callback; the early returns keep finish() from running before the ad
            // closes.
            if (AppConstants.adsOneShow == 1) {
                // The AdMob interstitial comes first. Next is the Facebook one, whose listener
                // from setupViews starts SlideshowActivity when it is dismissed. If neither ad is
                // loaded, the screen moves on at once.
                if (adMobInterstitialAd.isLoaded()) {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Once the ad closes, the slideshow opens and a new request is made,
                            // because a shown interstitial has to be loaded again before it can be
                            // reused.
                            startActivity(new Intent(ImagePickerActivity.this, SlideshowActivity.class));
                            finish();
                            adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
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
                    return;
                } else {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                        return;
                    } else {
                        startActivity(new Intent(ImagePickerActivity.this, SlideshowActivity.class));
                    }
                }
            } else {
                startActivity(new Intent(ImagePickerActivity.this, SlideshowActivity.class));
            }
            // Reached only when no ad was shown, so the picker closes right after it starts the
            // slideshow.
            finish();
        } else {
            Toast.makeText(this, "Select at least 2 images", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the Images subfolder of the app folder under StoragePaths.getStoragePath(), creating
     * any missing parent folders with mkdirs. An existing folder is left as it is. Every save
     * calls this, so a folder deleted between saves is created again.
     */
    public static File getImagesDir(Context context) {
        String storage = StoragePaths.getStoragePath();
        context.getString(R.string.app_name);
        File result = new File(storage, AppConstants.appFolder + "/Images");
        result.mkdirs();
        result.exists();
        return result;
    }

    /**
     * Must run after ButterKnife.bind, because it sets adapters on the bound RecyclerViews, and
     * before loadGalleryImages, which notifies both adapters. It also starts loading the Facebook
     * interstitial with a listener that opens SlideshowActivity, closes this screen and loads the
     * next ad once the ad is dismissed.
     */
    private void setupViews() {
        handler = new Handler();
        application = DemoApplication.getInstance();
        setupAdView();
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(ImagePickerActivity.this, SlideshowActivity.class));
                finish();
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
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // The int from the callback is used as the index of the chosen album, and the grid is
        // redrawn to show that album's images.
        albumAdapter = new TextOptionAdapter(albums, this, new ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                imageAdapter.selectedGroup = progress;
                imageAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvData.setLayoutManager(mLayoutManager);
        rvData.setAdapter(albumAdapter);
        imageAdapter = new ImageGalleryAdapter(this);
        // Three columns of thumbnails.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPicture.setLayoutManager(layoutManager);
        rvPicture.setAdapter(imageAdapter);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 and returns its path, or null when there is no
     * bitmap or writing fails.
     */
    public static String saveBitmap(Bitmap bitmap, String seq, Context context) {
        File result = getImagesDir(context);
        File newFile = new File(result, "IMG_" + seq + ".jpg");
        String filePath = newFile.getAbsolutePath();
        // The target path is worked out before this check, so getImagesDir still creates the
        // folder when no bitmap is passed.
        if (bitmap == null) return null;
        try (FileOutputStream out = new FileOutputStream(newFile)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return null;
            out.flush();
        } catch (IOException e) {
            return null;
        }
        return filePath;
    }

    /**
     * Groups every external image row by its bucket display name into VideoGroup entries, each
     * holding VideoItems created with false. Rows come sorted by DATE_TAKEN descending, so items
     * are newest first. For rows A (Camera), B (Screens), C (Camera), the result is Camera[A, C],
     * Screens[B]. Each row is matched by a linear search over the existing groups.
     */
    public ArrayList<VideoGroup> loadGalleryImages() {
        albums.clear();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // query may return a null cursor; the cursor is closed once read.
        Cursor cursor = getApplicationContext().getContentResolver().query(images, proj, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        final int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        final int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        int position = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            // position keeps the last matched index from earlier rows, but it is read only when
            // albumFound was set for this row.
            albumFound = false;
            for (int j = 0; j < albums.size(); j++) {
                if (TextUtils.equals(albums.get(j).getTitle(), cursor.getString(bucketColumn))) {
                    position = j;
                    albumFound = true;
                    break;
                } else {
                    albumFound = false;

                }
            }
            // The new item is added by replacing the group's list with a copy that has the item
            // appended, rather than by appending in place.
            if (albumFound) {
                ArrayList<VideoGroup.VideoItem> videoItems = new ArrayList<>();
                videoItems.addAll(albums.get(position).getVideos());
                videoItems.add(new VideoGroup.VideoItem(false, path));
                albums.get(position).setVideos(videoItems);
            } else {
                ArrayList<VideoGroup.VideoItem> imageItems = new ArrayList<>();
                imageItems.add(new VideoGroup.VideoItem(false, path));
                VideoGroup albumItem = new VideoGroup();
                albumItem.setTitle(cursor.getString(bucketColumn));
                albumItem.setVideos(imageItems);
                albums.add(albumItem);
            }
        }
        cursor.close();
        // Moves the first group titled camera, in any letter case, to the front and keeps the
        // others in order, so Screens, Camera becomes Camera, Screens.
        for (int k = 0; k < albums.size(); k++) {
            if (albums.get(k).getTitle() != null && albums.get(k).getTitle().equalsIgnoreCase("camera")) {
                VideoGroup cameraGroup = albums.get(k);
                albums.remove(k);
                albums.add(0, cameraGroup);
                break;
            }
        }
        // The first group is marked selected and the grid's selectedGroup is reset to 0, so the
        // strip and the grid start on the same album. With no images, both stay empty.
        if (!albums.isEmpty()) {
            albums.get(0).setSelected(true);
        }
        albumAdapter.notifyDataSetChanged();
        imageAdapter.selectedGroup = 0;
        // The grid gets the same group objects, not copies, so any change made to them through the
        // grid also shows in the static albums.
        imageAdapter.items.clear();
        imageAdapter.items.addAll(albums);
        imageAdapter.notifyDataSetChanged();
        return albums;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nvcxmcnvm);
        ButterKnife.bind(this);
        setupViews();
        // A request is made only when both WRITE and READ are missing. If either one is held, the
        // gallery loads at once.
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // When a rationale is due for both permissions it is shown before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "Storage permission is needed to show your photos", Toast.LENGTH_LONG).show();
            }
            // Request code 100 must match the case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        } else {
            loadGalleryImages();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView4 != null) {
            adView4.destroy();
        }
        // Removing pendingRunnable keeps processSelectedImages from running after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView4 != null) {
            adView4.pause();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted entry loads the gallery and each denied entry shows the toast. An empty
        // result array leads to neither.
        switch (requestCode) {
            case 100:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        loadGalleryImages();
                    } else {
                        Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView4 != null) {
            adView4.resume();
        }
    }

    /**
     * Shows the wait toast, then defers the work by 100 ms. The decoding and writing still run on
     * the main thread, but the delay lets the toast appear first. Each tap replaces
     * pendingRunnable, so onDestroy can cancel only the latest post.
     */
    @OnClick(R.id.txt_done)
    public void onViewClicked() {
        showCustomToast("Please wait....");
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                processSelectedImages();
            }
        };
        handler.postDelayed(pendingRunnable, 100);
    }
}
