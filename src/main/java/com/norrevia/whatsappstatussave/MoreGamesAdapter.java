/*
 * Shows each MoreGameModelList as a bare TextView row in a RecyclerView. Tapping a row opens its
 * link with an ACTION_VIEW intent. The adapter keeps the caller's list, so that list's contents at
 * bind time decide what appears.
 */
package com.norrevia.whatsappstatussave;

import android.content.*;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import java.util.ArrayList;

public class MoreGamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MoreGameModelList> mArrayList;
    Context mContext;

    MoreGamesAdapter(ArrayList<MoreGameModelList> arrayList, Context context) {
        mArrayList = arrayList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass exists only because RecyclerView.ViewHolder is abstract;
        // the row needs nothing beyond itemView.
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreGameModelList game = mArrayList.get(position);
        ((TextView) holder.itemView).setText(game.mName);
        // The listener is set again on every bind, so a recycled row opens the link of its current
        // item.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.mLink))));
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }
}
