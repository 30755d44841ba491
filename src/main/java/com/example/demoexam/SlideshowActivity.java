/*
 * A two-phase progress screen that turns the current selection into a video. In onCreate, ffmpeg
 * composites a watermark image onto an overlay image, and appImageServicemusic is then started
 * with the current theme. In onResume the activity registers itself with the application as its
 * VideoExportListener; startVideoExport later runs a second ffmpeg job that keys the black out of
 * source.mp4 and lays it over the given video. That job posts IndexHolder progress events through
 * EventBus, which onMessageEvent applies on the main thread while the activity is between onStart
 * and onStop. On success, temporary files are deleted and VideoShareActivity opens with the output
 * path.
 */
package com.example.demoexam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.demoexam.bitmaps.VideoExportListener;
import com.example.demoexam.bitmaps.appImageServicemusic;
import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.IndexHolder;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photovideomaker.lyricalstatusmaker.R;

import f.d_2;
import f.e_2;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SlideshowActivity extends BaseActivity implements VideoExportListener {
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.img_render)
    ImageView imgRender;
    @BindView(R.id.pro_num)
    NumberProgressBar proNum;
    @BindView(R.id.txt_proName)
    TextView txtProName;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.txt_titProcess)
    TextView txtTitProcess;
    private DemoApplication application;
    private TemplateView nativeAdView;
    /**
     * Set to true at the start of the second ffmpeg run; the statistics callback posts progress
     * only while it is true.
     */
    private boolean progressEnabled = false;
    private boolean shouldOpenHome = false;
    /**
     * Assigned in startVideoExport before the command runs, and passed as the "url" extra when the
     * run succeeds.
     */
    private String outputPath;

    /**
     * The view with id txt_exit only dismisses the dialog, so the user stays on this screen. The
     * view with id txt_rate deletes the generated video file and the log and image folders, then
     * closes the activity.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.etrdgsfkj, null);
        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        TextView exit = inflate.findViewById(R.id.txt_exit);
        TextView rate = inflate.findViewById(R.id.txt_rate);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoragePaths.generatedVideoFile.delete();
                deleteRecursively(StoragePaths.logDir);
                deleteRecursively(StoragePaths.imagesDir);
                dialog.dismiss();
                finish();
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(17170445);
        }
        dialog.show();
    }

    private void runFfmpegCommand(final String[] commandParams) {
        d_2.a().execute(new e_2<String, Integer>() {

            @Override
            protected String b() {
                // Enables progress events before the statistics callback is installed and the
                // command starts.
                progressEnabled = true;
                Config.enableStatisticsCallback(new StatisticsCallback() {

                    @Override
                    public void apply(Statistics statistics) {
                        // progress measured against a fixed total of 28200
                        float unitPercentage = (float) ((statistics.getTime() * 100.0) / 28200);
                        // DecimalFormat "##" rounds to a whole number. For example, getTime() = 14100
                        // gives 50.0, which formats as "50".
                        if (progressEnabled) {
                            // The whole-number text is parsed back to an int and posted;
                            // onMessageEvent applies it to proNum on the main thread.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(Integer.parseInt(new DecimalFormat("##").format(unitPercentage))));
                        }
                    }
                });
                // Return code 0 means success; Config.RETURN_CODE_CANCEL marks a cancelled run,
                // and any other value is logged as a failure.
                int rc = FFmpeg.execute(commandParams);
                if (rc == 0) {
                    // Temporary inputs are removed only after a successful run, so a failed or
                    // cancelled run leaves them in place.
                    StoragePaths.generatedVideoFile.delete();
                    deleteRecursively(StoragePaths.imagesDir);
                    deleteRecursively(StoragePaths.logDir);
                    if (!isFinishing()) {
                        Intent intent = new Intent(SlideshowActivity.this, VideoShareActivity.class);
                        intent.putExtra("url", outputPath);
                        startActivity(intent);
                        // Finishing here keeps back navigation from VideoShareActivity from
                        // returning to this progress screen.
                        finish();
                    }
                } else if (rc == Config.RETURN_CODE_CANCEL) {
                    Log.d("SlideshowActivity", "createVideo: Cancel");
                } else {
                    Log.d("SlideshowActivity", "createVideo: Run");
                }
                return "0";
            }

            @Override
            protected void c(String result) {
                Log.d("SlideshowActivity", "thenDoUiRelatedWork: =======================>>>> 111 " + result);
            }
        });
    }

    /**
     * Requests a native ad for AppConstants.nativeAdUnitId and, once it loads, binds it into
     * nativeAdView with the default template style. nativeAdView must already be assigned, which
     * is why onCreate looks it up before calling this method.
     */
    private void loadNativeAd() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(SlideshowActivity.this, AppConstants.nativeAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                com.google.android.ads.nativetemplates.NativeTemplateStyle styles = new com.google.android.ads.nativetemplates.NativeTemplateStyle.Builder().build();
                TemplateView template = nativeAdView;
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        builder.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build());
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Depth-first: children are deleted before their directory, because a directory can only be
     * deleted once it is empty.
     */
    void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }
        file.delete();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Resets the selection, shows phase 1 of 2, and overlays the watermark image on a background
     * thread. It then starts the service that produces the video.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rtyefdsakj);
        // Binding must happen before the views are used just below.
        ButterKnife.bind(this);
        nativeAdView = findViewById(R.id.nativeTemplateView);
        loadNativeAd();
        this.application = DemoApplication.getInstance();
        // Clears the previous selection and turns debug mode off for this run.
        this.application.selectedPaths.clear();
        DemoApplication.isDebugMode = false;
        txtTitProcess.setText("Process Running...(1/2)");
        txtProName.setText("Photo Effect Applying");
        com.bumptech.glide.Glide.with(this).load(getResources().getDrawable(R.drawable.ic_secondsss)).into(imgRender);
        txtProgress.setText("0%");
        proNum.setProgress(0);
        // The overlay expression places the second input in the top-right corner with a 5-pixel
        // margin: x = main_w - overlay_w - 5 and y = 5. For a 720-wide main image and a 200-wide
        // overlay, x = 515. The result is written to watermarkGgFile.
        String[] values = {"-i", StoragePaths.overlayFile.getAbsolutePath(), "-i", StoragePaths.watermarkFile.getAbsolutePath(), "-filter_complex", "overlay=main_w-overlay_w-5:5", StoragePaths.watermarkGgFile.getAbsolutePath()};
        d_2.a().execute(new e_2<String, Integer>() {
            @Override
            protected String b() {
                // Blocks this background thread until ffmpeg finishes.
                int rc = FFmpeg.execute(values);
                if (rc == 0) {
                    Log.d("SlideshowActivity", "createVideo: Success");
                } else if (rc == Config.RETURN_CODE_CANCEL) {
                    Log.d("SlideshowActivity", "createVideo: Cancel");
                } else {
                    Log.d("SlideshowActivity", "createVideo: Run");
                }
                return null;
            }

            // The service starts once the composite is written, on the main thread.
            @Override
            protected void c(String result) {
                Intent intent = new Intent(getApplicationContext(), appImageServicemusic.class);
                // The service receives the application's current theme under the "selected_theme"
                // key.
                intent.putExtra("selected_theme", application.getCurrentTheme());
                startService(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, so progress posted from ffmpeg's
     * callback can update the view safely. Events arrive only while the subscriber is registered,
     * between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexHolder event) {
        proNum.setProgress(event.value);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, so export callbacks reach this instance after it
        // returns to the foreground.
        this.application.setExportListener(this);
        if (this.shouldOpenHome) {
            startActivity(new Intent(SlideshowActivity.this, MyCreationActivity.class).setFlags(67141632));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; progress posted while the activity is stopped is not
        // delivered here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgressPercent(float progress) {
        // The cast truncates rather than rounds, so 42.9 shows as "42%".
        txtProgress.setText(((int) progress) + "%");
        proNum.setProgress((int) progress);
    }

    @Override
    public void startVideoExport(String videoPath) {
        // Second ffmpeg input: source.mp4 in the app folder, which is keyed and laid over
        // videoPath.
        String logFile = StoragePaths.getStoragePath() + "/" + AppConstants.appFolder + "/source.mp4";
        String folderName = getResources().getString(R.string.folder_name_two);
        // The output name joins selectedPath, an underscore and the current time in milliseconds,
        // which keeps repeated exports from sharing a name.
        String fileName = AppConstants.selectedPath + "_" + System.currentTimeMillis() + ".mp4";
        StringBuilder sb = new StringBuilder();
        sb.append(StoragePaths.getStoragePath());
        sb.append("/");
        sb.append(folderName);
        sb.append("/");
        sb.append(fileName);
        outputPath = sb.toString();
        File file2 = new File(StoragePaths.getStoragePath() + "/" + folderName);
        if (!file2.exists()) {
            // mkdir creates only this last folder level under the storage path.
            file2.mkdir();
        }
        // -y overwrites any existing output. colorkey makes near-black pixels of input 1
        // transparent, using similarity 0.3 and blend 0.2, and the result is overlaid on input 0.
        // Audio is taken from input 1 only if it has any, because of the "?" in "1:a?". -shortest
        // ends the output with the shortest stream, and -r 30 sets 30 frames per second.
        runFfmpegCommand(new String[]{"-y", "-i", videoPath, "-i", logFile, "-filter_complex",
                "[1:v]colorkey=0x000000:0.3:0.2[ckout];[0:v][ckout]overlay[out]", "-r", "30", "-c:v", "libx264",
                "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", "-crf", "30", "-map", "[out]", "-map",
                "1:a?", "-vcodec", "mpeg4", "-q:v", "1", "-strict", "experimental", "-shortest", outputPath});
    }

    @Override
    public void onExportPhaseProgress(float percentage) {
        // The title switches to phase two only once the reported percentage exceeds 50, while the
        // bar is reset to 0 on every call.
        if (percentage > 50) {
            txtTitProcess.setText("Video Exporting...(2/2)");
        }
        proNum.setProgress(0);
    }
}
