/*
 * Adapts a FunctionItem list for RecyclerView. Each row inflates item_function, gets the item's
 * icon resource and name on bind, and passes clicks to the listener with the row position.
 */
package com.zalteno.zouzoubai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.ui.adapter.model.FunctionItem;

import com.zalteno.zouzoubai.R;

import java.util.List;

/**
 * Rows of an icon and a name; a click goes to the item click listener.
 */
public class MyRevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, so changes to the caller's list appear after a notify call.
     */
    public List<FunctionItem> list;
    public Context context;
    /**
     * Must be set before any row is clicked, because the click handler calls it without a check.
     */
    public OnItemClickListener listener;

    public MyRevAdapter(List<FunctionItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_function, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Views are
        // looked up on every bind, not cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FunctionItem item = list.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.f_icon)).setImageResource(item.getF_icon());
        ((TextView) holder.itemView.findViewById(R.id.f_name)).setText(item.getF_name());
        // Every bind replaces the previous listener, so a recycled row reports the position of its
        // current item.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
