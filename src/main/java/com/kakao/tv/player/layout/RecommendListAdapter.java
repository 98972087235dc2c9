/*
 * Shows a list of ClipLink items as recommendation cells. Every holder is created with the one
 * click listener passed to the constructor.
 */
package com.kakao.tv.player.layout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.tv.player.model.impression.ClipLink;

import java.util.Collections;
import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<RecommendViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called.
     */
    public List<ClipLink> items = Collections.emptyList();

    public RecommendViewHolder.OnClickRecommendListener listener;

    public RecommendListAdapter(@NonNull RecommendViewHolder.OnClickRecommendListener listener){
        super();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list itself, then rebinds all cells. Later edits to that list show only
     * after another notify call.
     */
    public void setItems(@NonNull List<ClipLink> items) {
        this.items = items;

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecommendViewHolder.create(parent, listener);
    }
}
