/*
 * Shows category rows with an icon and a capitalized name, and marks the selected row by showing
 * its divider. A tap moves the selected flag inside the shared items list and rebinds every row.
 * When a network is available, the tap also raises the stored numClick counter up to
 * AppConstants.adsCount and hands the row's id to the PathCallback. Offline taps still move the
 * selection but only show a toast.
 */
package com.example.demoexam.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.demoexam.callbacks.PathCallback;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.PrefsManager;
import com.example.demoexam.model.CategoryResponse;
import com.photovideomaker.lyricalstatusmaker.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<CategoryResponse.Category> items;
    private PathCallback listener;
    private PrefsManager prefs;
    /**
     * Index of the row last bound with its selected flag set, and the index a tap clears. It
     * starts at 0 and is only accurate after the selected row has been bound at least once.
     */
    private int selectedPosition = 0;
    private int clickCount = 0;


    public CategoryAdapter(List<CategoryResponse.Category> items, Context context, PathCallback listener, PrefsManager prefs) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.prefs = prefs;
    }

    /**
     * True when the active network reports connected or connecting. False when there is no active
     * network at all.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).categoryImageName).into(holder.icon);
        String str = items.get(position).categoryName;
        // Upper-cases only the first character, e.g. "music" becomes "Music". categoryName must be
        // non-null and at least one character long, or substring throws.
        String capName = str.substring(0, 1).toUpperCase() + str.substring(1);
        holder.title.setText(capName);
        holder.title.setSelected(true);

        if (items.get(position).selected) {
            holder.divider.setVisibility(View.VISIBLE);
            selectedPosition = position;
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old flag before setting the new one so only one item carries it, and
                // the full notify redraws both dividers. This runs before the network check, so
                // the highlight moves even when offline.
                items.get(selectedPosition).selected = false;
                items.get(position).selected = true;
                notifyDataSetChanged();
                if (isOnline()) {
                    // Reads the shared numClick counter and counts the tap up to the ad threshold
                    // that VideoClickListener checks.
                    clickCount = prefs.getInt("numClick");
                    // Once the count reaches adsCount it stays there. For example, with adsCount 3
                    // a stored 3 is left as 3, so VideoClickListener sees an exact match on its
                    // next tap.
                    if (clickCount < AppConstants.adsCount) {
                        ++clickCount;
                        prefs.putInt("numClick", clickCount);
                    }
                    // Passes the category id, not the adapter position, to the callback.
                    listener.onPathSelected(items.get(position).id);
                } else {
                    Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.retyyetdhd, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        View divider;

        public CategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_cate);
            icon = view.findViewById(R.id.img_cate);
            divider = view.findViewById(R.id.view_line);
        }
    }
}
