/*
 * Shows the dashboard's mobile-banking operators in a RecyclerView. Each row gets the operator
 * name and a logo that Glide loads from imageBaseUrl joined with the model's logo file. A click
 * hands that row's model to the caller's listener.
 */
package com.alderen.topup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alderen.topup.R;
import com.alderen.topup.model.MBankingModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The mobile-banking grid: one item per operator, its name and its logo. */
public class MobileBankingAdapter extends RecyclerView.Adapter<MobileBankingAdapter.ViewHolder> {
    public interface OnMBankingClick {
        void onMBankingClick(MBankingModel model);
    }

    private final Context context;
    private final ArrayList<MBankingModel> list;
    private final String imageBaseUrl;
    private final OnMBankingClick listener;

    public MobileBankingAdapter(Context context, ArrayList<MBankingModel> list, String imageBaseUrl, OnMBankingClick listener) {
        this.context = context;
        // The list is kept by reference, so the owner fills it in place and calls
        // notifyDataSetChanged to refresh the rows.
        this.list = list;
        this.imageBaseUrl = imageBaseUrl;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mbanking, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MBankingModel model = list.get(position);
        holder.name.setText(model.name);
        // The URL is base, slash, file: a base B and a logo "a.png" load from B + "/a.png".
        Glide.with(context).load(imageBaseUrl + "/" + model.logo).i().into(holder.logo);
        // Set again on every bind because holders are recycled; the lambda captures the model at
        // this position.
        holder.itemView.setOnClickListener(v -> listener.onMBankingClick(model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView logo;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.mbankingName);
            logo = itemView.findViewById(R.id.mbankingLogo);
        }
    }
}
