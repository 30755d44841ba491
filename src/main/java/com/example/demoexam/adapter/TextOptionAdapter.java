/*
 * Shows VideoGroup titles as buttons, with the selected group drawn in the filled style. Selection
 * is the group's own isSelected flag. A tap clears the flag at selectedPosition, sets it on the
 * tapped group, rebinds all rows and reports the tapped position to the ProgressCallback.
 */
package com.example.demoexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.demoexam.callbacks.ProgressCallback;
import com.example.demoexam.model.VideoGroup;
import com.photovideomaker.lyricalstatusmaker.R;

import java.util.ArrayList;
import java.util.List;

public class TextOptionAdapter extends RecyclerView.Adapter<TextOptionAdapter.TextOptionViewHolder> {

    public List<VideoGroup> items;
    public Context context;
    /**
     * Learned during binding from the row whose group is selected. It stays 0 until such a row is
     * bound, so until then a tap clears index 0.
     */
    public int selectedPosition = 0;
    private ProgressCallback listener;

    public TextOptionAdapter(ArrayList<VideoGroup> items, Context context, ProgressCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TextOptionViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public TextOptionViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.txt_name);
        }
    }

    @Override
    public void onBindViewHolder(TextOptionViewHolder holder, int position) {
        VideoGroup model = items.get(position);
        holder.label.setText(model.getTitle());
        if (items.get(position).isSelected()) {
            selectedPosition = position;
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.shape_button));
        } else {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.shape_button_trans));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before setting means a tap on the already selected row leaves it
                // selected.
                items.get(selectedPosition).setSelected(false);
                items.get(position).setSelected(true);
                notifyDataSetChanged();
                // Reports the position, not the group, after the redraw has been requested.
                listener.onProgress(position);
            }
        });
    }

    @Override
    public TextOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rtyeudjlk, parent, false));
    }

}
