/*
 * Supplies one grid cell per PlayerData, filling a new or recycled row with the player's name,
 * "LEVEL n", an online mark and a picture loaded through Glide. setData swaps the whole list and
 * asks the grid to redraw. getCount and getView read the list directly, so it must not be null.
 */
package com.bralanor.ultimatebets.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.data.PlayerData;

import java.util.ArrayList;

/**
 * Friends grid of FriendsJourney: each friend's picture, name and level, with a mark on those
 * online.
 */
public class FriendsJourneyAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<PlayerData> data = null;
    ParentActivity context;

    public FriendsJourneyAdapter(ParentActivity context, ArrayList<PlayerData> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show at the next redraw.
     */
    public void setData(ArrayList<PlayerData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a friend's id changes when the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when the grid has none to reuse; the ViewHolder stored in the tag
        // spares the findViewById lookups on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.friends_journey_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.rowimage);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.level = (TextView) convertView.findViewById(R.id.level);
            holder.onlineMark = convertView.findViewById(R.id.onlineMark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlayerData playerData = data.get(position);
        holder.name.setText(playerData.getPlayerName());
        holder.level.setText("LEVEL " + playerData.getLevel());
        // INVISIBLE keeps the mark's space in the layout, so the row keeps its shape whatever the
        // online state.
        holder.onlineMark.setVisibility(playerData.isOnline() ? View.VISIBLE : View.INVISIBLE);
        String imgUrl = playerData.getImageURL();
        // A null or empty URL loads the default profile drawable instead. Both branches always
        // load, so a reused row never keeps the previous friend's picture.
        if (imgUrl != null && !imgUrl.isEmpty()) {
            Glide.with(context).load(imgUrl).into(holder.imageView);
        } else {
            Glide.with(context).load(R.drawable.profile_pic_no_shadow).into(holder.imageView);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView name;
        TextView level;
        View onlineMark;
    }
}
