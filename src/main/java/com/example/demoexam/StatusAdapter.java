/*
 * A RecyclerView adapter over saved video paths. Each row shows a Glide thumbnail, the file name,
 * and share and delete buttons. Tapping a row opens the video through a chooser, showing the
 * interstitial first when it has loaded. Delete asks for confirmation, removes the file and its
 * list entry, and toggles StatusVideoActivity's data and empty layouts, so the context must be
 * that activity. filePaths and fileList refer to the same list, so a removal through either one
 * also changes getItemCount.
 */
package com.example.demoexam;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.google.android.gms.ads.InterstitialAd;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    /**
     * Folder name used to build the file path in onBindViewHolder.
     */
    public static String folderName = "LyricalVideoStatus";
    ArrayList<String> filePaths = null;
    ArrayList<String> fileList = null;
    String selectedFileName;

    /**
     * Built non-cancelable with a transparent background; this class never shows it.
     */
    private Dialog progressDialog;
    InterstitialAd adManager;
    Context context = null;

    public interface StatusAdCallback {
    }

    public StatusAdapter(Context context2, StatusAdCallback statusVideoFragment, ArrayList<String> data, InterstitialAd interstitial) {
        this.context = context2;
        this.filePaths = data;
        // Both fields now reference the same ArrayList rather than a copy.
        this.fileList = filePaths;

        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(this.fileList.size());
        this.adManager = interstitial;
        this.progressDialog = new Dialog(context2);
        this.progressDialog.setContentView(R.layout.tgeyeydhh);
        this.progressDialog.setCancelable(false);
        this.progressDialog.getWindow().setBackgroundDrawableResource(17170445);
    }

    final void openVideo(int position) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(this.filePaths.get(position)), "video/*");
        Intent chooser1 = Intent.createChooser(intent, "Choose an application to open with :");
        try {
            this.context.startActivity(chooser1);
        } catch (ActivityNotFoundException e1) {
            Toast.makeText(this.context, "Sorry video can not play", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Captures the position at bind time, so it stays correct only until the list changes and the
     * rows are rebound.
     */
    static class ItemClickListener implements View.OnClickListener {
        private final int position;
        final StatusAdapter adapter;

        ItemClickListener(StatusAdapter adapter, int position2) {
            this.adapter = adapter;
            this.position = position2;
        }

        @Override
        public void onClick(View view) {
            // show the interstitial first when it is ready, open the video once it is closed
            if (this.adapter.adManager.isLoaded()) {
                this.adapter.adManager.show();
                this.adapter.adManager.setAdListener(new com.google.android.gms.ads.AdListener() {

                    @Override
                    public void onAdClosed() {
                        adapter.openVideo(position);
                        // The next ad is requested once this one closes, so a later tap can show
                        // an ad again.
                        adapter.adManager.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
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
                // Returning here leaves opening the video to onAdClosed, so it does not also open
                // immediately.
                return;
            }
            this.adapter.openVideo(this.position);
        }
    }

    static class DeleteClickListener implements View.OnClickListener {
        private final int position;
        final StatusAdapter adapter;

        DeleteClickListener(StatusAdapter adapter2, int position2) {
            this.adapter = adapter2;
            this.position = position2;
        }

        static class DeleteConfirmListener implements DialogInterface.OnClickListener {
            final DeleteClickListener listener;

            DeleteConfirmListener(DeleteClickListener listener2) {
                this.listener = listener2;
            }

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The list entry is removed even when the file no longer exists, which keeps the
                // list in step with the screen. notifyDataSetChanged rebinds the rows, replacing
                // listeners whose captured positions are now stale.
                File fileDelete = new File(listener.adapter.fileList.get(listener.position));
                if (fileDelete.exists()) {
                    fileDelete.delete();
                    listener.adapter.scanMediaFile(listener.adapter.context, fileDelete.getPath());
                    Toast.makeText(listener.adapter.context, "Video Deleted Successfully", Toast.LENGTH_LONG).show();
                }
                listener.adapter.fileList.remove(listener.position);
                listener.adapter.notifyDataSetChanged();
                // Casting to StatusVideoActivity means this adapter works only inside that
                // activity; the empty layout is shown once the last entry is removed.
                if (listener.adapter.fileList.size() > 0) {
                    ((StatusVideoActivity) listener.adapter.context).dataLayout.setVisibility(View.VISIBLE);
                    ((StatusVideoActivity) listener.adapter.context).noDataLayout.setVisibility(View.GONE);
                    return;
                }
                ((StatusVideoActivity) listener.adapter.context).dataLayout.setVisibility(View.GONE);
                ((StatusVideoActivity) listener.adapter.context).noDataLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // YES runs DeleteConfirmListener; NO just cancels the dialog.
            AlertDialog.Builder alertBox = new AlertDialog.Builder(this.adapter.context);
            alertBox.setMessage("Are you sure you want delete this?");
            alertBox.setPositiveButton("YES", new DeleteConfirmListener(this));
            alertBox.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                }
            });
            alertBox.show();
        }
    }

    @Override
    public int getItemCount() {
        // Counts filePaths, the same list that delete shrinks.
        return this.filePaths.size();
    }

    @Override
    public void onBindViewHolder(final StatusViewHolder statusViewHolder, final int i) {
        Glide.with(this.context).load(this.filePaths.get(i)).into(statusViewHolder.thumbnail);
        statusViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
        statusViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file2 = new File(filePaths.get(i));
                Uri uri;
                // From API 23 onward the file is shared through the FileProvider authority
                // "<package>.provider". Below that, a file URI is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StatusAdapter.this.context.getPackageName());
                    stringBuilder.append(".provider");
                    // FileProvider needs a provider declared in the manifest with this exact
                    // authority, or getUriForFile throws.
                    uri = FileProvider.getUriForFile(context, stringBuilder.toString(), new File(file2.getAbsolutePath()));
                } else {
                    uri = Uri.fromFile(file2);
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                context.startActivity(Intent.createChooser(intent, "Share Status using"));
            }
        });
        statusViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
        // Builds a name of the form "LyricalVideoStatus yyyyMMdd_HHmmss.png" from the current time
        // and stores it on the holder; it is not the row's own file name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
        File file = new File(new StringBuilder(String.valueOf(StoragePaths.getStoragePath())).append("/").append(folderName).toString(), fileName);
        file.renameTo(file);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(folderName);
        stringBuilder.append(" ");
        stringBuilder.append(fileName);
        statusViewHolder.fileName = stringBuilder.toString();
        // Shows the text after the last '/', so "/a/b/clip_1.mp4" shows as "clip_1.mp4". A path
        // with no '/' gives lastIndexOf -1, and -1 + 1 = 0 keeps the whole string.
        this.selectedFileName = this.fileList.get(i).substring(this.fileList.get(i).lastIndexOf('/') + 1);
        statusViewHolder.sizeText.setText(this.selectedFileName);
    }

    /**
     * Asks the media scanner to rescan the path so that media listings reflect the deleted file;
     * the result is only logged.
     */
    public void scanMediaFile(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rtteyhdnh, viewGroup, false));
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        String fileName;
        ImageView deleteButton;
        ImageView shareButton;
        TextView sizeText;
        ImageView thumbnail;

        public StatusViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_creationimage);
            this.shareButton = view.findViewById(R.id.imgShare);
            this.deleteButton = view.findViewById(R.id.imgDelete);
            this.sizeText = view.findViewById(R.id.img_size);
            // Installs an empty VM policy, which turns off every VM-level StrictMode check, and
            // does so each time a holder is created.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }
}
