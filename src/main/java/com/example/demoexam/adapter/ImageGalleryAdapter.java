/*
 * Shows the images of one VideoGroup, picked by selectedGroup, as tiles and lets the user mark up
 * to eight of them. Each mark is kept on the item itself through setVisible, and binding reads it
 * to choose a selected or transparent border. selectedCount holds the running total and is not
 * tied to any one group. Callers fill items and set selectedGroup directly through the public
 * fields.
 */
package com.example.demoexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.demoexam.model.VideoGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.photovideomaker.lyricalstatusmaker.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageViewHolder> {

    public int selectedGroup = 0;
    /**
     * Count of marked images for the whole adapter. Switching selectedGroup keeps it, so marks
     * left in another group still count toward the limit.
     */
    public int selectedCount = 0;
    public List<VideoGroup> items = new ArrayList<>();
    public Context context;

    public ImageGalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count always comes from the currently selected group, so a change to selectedGroup
        // needs a dataset notification. With no album loaded (no access or no photos) it is 0.
        return items.isEmpty() ? 0 : items.get(selectedGroup).getVideos().size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        LinearLayout frame;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_gallery);
            frame = view.findViewById(R.id.ll_back);
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Glide.with(context).load("file://" + items.get(selectedGroup).getVideos().get(position).getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
        if (items.get(selectedGroup).getVideos().get(position).isVisible()) {
            holder.frame.setBackground(context.getResources().getDrawable(R.drawable.shape_border_sele));
        } else {
            holder.frame.setBackground(context.getResources().getDrawable(R.drawable.shape_border_trans));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a marked image always unmarks it. An unmarked image is marked only while
                // the count is below eight: at 7 a tap makes it 8, and the next tap on an unmarked
                // image changes nothing and shows a toast.
                if (items.get(selectedGroup).getVideos().get(position).isVisible()) {
                    selectedCount--;
                    items.get(selectedGroup).getVideos().get(position).setVisible(false);
                } else {
                    if (selectedCount == 8) {
                        Toast.makeText(context, "7 image is selected", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedCount++;
                        items.get(selectedGroup).getVideos().get(position).setVisible(true);

                    }
                }
                // Rebinds every tile so the tapped one shows its new border.
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(context, "Image Viewed", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rttyehdjj, parent, false));
    }

}
