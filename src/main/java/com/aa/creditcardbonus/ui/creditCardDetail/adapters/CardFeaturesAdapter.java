/*
 * Shows a list of feature strings as text rows in a RecyclerView. RecyclerView calls
 * onCreateViewHolder, which inflates the row layout into a CardFeaturesViewHolder, then
 * onBindViewHolder, which writes the string at that position into the holder's text view.
 * setFeatures swaps in a new list and redraws the rows; until then the list is empty and no rows
 * show.
 */
package com.aa.creditcardbonus.ui.creditCardDetail.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aa.creditcardbonus.R;

import java.util.ArrayList;
import java.util.List;

public class CardFeaturesAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<String> features;

    public CardFeaturesAdapter() {
        features = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because buildViewHolder is the only holder factory here and ignores
        // viewType.
        bindFeature((CardFeaturesViewHolder) viewHolder, position);
    }

    public void bindFeature(CardFeaturesViewHolder viewHolder, int position) {
        viewHolder.setFeature(features.get(position));
    }

    public void setFeatures(List<String> features){
        // The caller's list is kept as given, not copied; notifyDataSetChanged then rebinds every
        // visible row.
        this.features = features;
        notifyDataSetChanged();
    }

    public CardFeaturesViewHolder buildViewHolder(ViewGroup root, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for later
        // rows.
        if (inflater == null)
            inflater = LayoutInflater.from(root.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_card_feature_string, root, false);
        return new CardFeaturesViewHolder(view);
    }

    public static class CardFeaturesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        TextView textTv;

        public CardFeaturesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setFeature(String feature) {
            textTv.setText(feature);
        }
    }
}
