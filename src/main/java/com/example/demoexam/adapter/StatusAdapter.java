/*
 * Lists saved video files by path, each with a thumbnail, its file name, and share and delete
 * buttons. A thumbnail tap stores the position in pendingPosition and calls showAdThenOpen, which
 * opens the preview either from the interstitial's close callback or at once. Delete opens a
 * dialog that removes the file and its list entry, then switches the hosting MyCreationActivity
 * between its data and empty layouts. paths and visiblePaths are the same list object, so a
 * removal through one is seen by getItemCount through the other.
 */
package com.example.demoexam.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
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
import com.example.demoexam.MyCreationActivity;
import com.example.demoexam.VideoShareActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.photovideomaker.lyricalstatusmaker.R;

import java.io.File;
import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    Context context;
    ArrayList<String> paths;
    /**
     * Same ArrayList instance as paths, not a separate copy.
     */
    ArrayList<String> visiblePaths;
    private InterstitialAd interstitialAd;
    /**
     * Non-cancelable dialog with a transparent window, prepared once in the constructor.
     */
    private Dialog loadingDialog;
    /**
     * Position of the last tapped thumbnail. Both showAdThenOpen and the ad close callback read
     * it, so it must be set before showAdThenOpen is called.
     */
    private int pendingPosition = 0;

    public interface VideoAdapterListener {
    }

    // Constructor
    public StatusAdapter(Context context, VideoAdapterListener listener, ArrayList<String> paths, InterstitialAd interstitialAd) {
        this.context = context;
        this.paths = paths;
        this.visiblePaths = paths;
        new SparseBooleanArray(visiblePaths.size());
        this.interstitialAd = interstitialAd;

        // Initialize loading dialog
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.tgeyeydhh);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Builds a fresh dialog on each call. The txt_exit view only dismisses it, while the txt_rate
     * view deletes the file at this position if it exists and then drops the entry whether or not
     * the file was found.
     */
    private void showOptionsDialog(int position) {
        final Dialog dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.rtyehdjskj, null);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView);

        TextView exitDialog = dialogView.findViewById(R.id.txt_exit);
        TextView rateDialog = dialogView.findViewById(R.id.txt_rate);
        exitDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rateDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                File selectedFile = new File(visiblePaths.get(position));
                if (selectedFile.exists()) {
                    selectedFile.delete(); // Delete the file
                    Toast.makeText(context,"Video Deleted", Toast.LENGTH_LONG).show(); // Notify user
                }
                // Because visiblePaths and paths are one list, this also shortens paths, and
                // getItemCount drops by one.
                visiblePaths.remove(position); // Remove item from list
                notifyDataSetChanged(); // Notify adapter of item removal

                // context must be a MyCreationActivity here or the cast throws. An empty list
                // hides rlData and shows rlNoData.
                if (visiblePaths.size()>0){
                    ((MyCreationActivity)context).rlData.setVisibility(View.VISIBLE);
                    ((MyCreationActivity)context).rlNoData.setVisibility(View.GONE);
                }else {
                    ((MyCreationActivity)context).rlData.setVisibility(View.GONE);
                    ((MyCreationActivity)context).rlNoData.setVisibility(View.VISIBLE);
                }
                }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Shows interstitial ad if ready, otherwise calls openPreview directly
     */
    private void showAdThenOpen() {
        if (interstitialAd.isLoaded()) {
            // Show ad first
            interstitialAd.show();
            // The listener is attached right after show() and replaces any listener from an
            // earlier tap. Of its callbacks, only onAdClosed does anything.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Proceed to open preview, then reload the ad
                    openPreview(pendingPosition);
                    // Requests the next ad so isLoaded can be true on a later tap; until it loads,
                    // taps open the preview directly.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int i) {}

                @Override
                public void j() {}

                @Override
                public void k() {}

                @Override
                public void l() {}
            });
        } else {
            // Ad not ready, open preview directly
            openPreview(pendingPosition);
        }
    }

    /**
     * Opens VideoShareActivity with the selected video URL
     */
    private void openPreview(int position) {
        Intent intent = new Intent(context, VideoShareActivity.class);
        // Passes the path string under the url extra. position must still be a valid index into
        // paths.
        intent.putExtra("url", paths.get(position));
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        // Load thumbnail
        Glide.with(context).load(paths.get(position)).into(holder.thumbnail);

        // Thumbnail click opens preview activity (with ad logic)
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Store position and show ad before opening
                pendingPosition = position;
                showAdThenOpen();
            }
        });

        // Share button
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File videoFile = new File(paths.get(position));
                Uri uri;
                // From API 23 up, the file is exposed through FileProvider with authority
                // packageName + ".provider", e.g. com.example.app gives com.example.app.provider.
                // That authority must match a FileProvider declared for the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(videoFile.getAbsolutePath()));
                } else {
                    // Older versions receive a file URI.
                    uri = Uri.fromFile(videoFile);
                }

                // Share as video
                Intent share = new Intent(Intent.ACTION_SEND);
                // The video wildcard type lets any app that accepts video appear in the chooser.
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                context.startActivity(Intent.createChooser(share, "Share Status using"));
            }
        });

        // Delete button
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog(position);
            }
        });

        // Show file name
        if (!paths.get(position).isEmpty()) {
            // Takes the text between the last slash and the last dot, e.g.
            // /storage/Videos/clip01.mp4 gives clip01. A non-empty path needs a dot after its last
            // slash, or substring throws.
            String name = paths.get(position).substring(paths.get(position).lastIndexOf("/") + 1, paths.get(position).lastIndexOf("."));
            holder.sizeLabel.setText(name);
        }
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jjjkdfjdkf, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail, shareButton, deleteButton;
        TextView sizeLabel;

        public StatusViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_creationimage);
            this.shareButton = itemView.findViewById(R.id.imgShare);
            this.deleteButton = itemView.findViewById(R.id.imgDelete);
            this.sizeLabel = itemView.findViewById(R.id.img_size);
            // Every holder creation installs an empty VmPolicy for the whole process, which turns
            // off any VM checks such as the one on exposing file URIs.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }
}
