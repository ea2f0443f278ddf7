/*
 * Feeds a grid of player cells, each with a name and a profile picture loaded by Glide, from a
 * list capped by screen height. setData cuts the list to 8 items when the screen height is over
 * 920, or to 4 otherwise, and keeps the number it cut. getView shows that number as "+N" on the
 * last cell. Cells are reused through a ViewHolder stored as the view's tag.
 */
package com.bralanor.ultimatebets.views;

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
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<PlayerData> data = null;
    ParentActivity context;
    private int maxItem = 0;
    private int plusCount;

    /**
     * This constructor stores the list with no cap, so until setData runs every item is shown and
     * plusCount stays 0.
     */
    public GridAdapter(ParentActivity context, ArrayList<PlayerData> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    /**
     * The style argument is ignored; this only forwards to the two-argument constructor.
     */
    public GridAdapter(ParentActivity context, ArrayList<PlayerData> data, int style) {
        this(context, data);
    }

    /**
     * The list passed in is trimmed in place, so the caller's own list loses its tail. Example: 11
     * players on a short screen leave 4 cells, and plusCount becomes 7.
     */
    public void setData(ArrayList<PlayerData> data) {
        this.data = data;
        if (Utilities.getScreenHeight(context) > 920) {
            maxItem = 8;
        } else {
            maxItem = 4;
        }
        // plusCount is cleared when the list fits, so no earlier overflow count can show.
        plusCount = 0;
        if (data.size() > maxItem) {
            plusCount = data.size() - maxItem;
            // trim from the end so no element is skipped while removing
            for(int i = data.size() - 1; i >= maxItem; i--){
                data.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String imgUrl;
        System.out.println("GridAdapter getview() position: " + position);
        ViewHolder holder = null;
        if (convertView == null) {
            System.out.println("GridAdapter getview() convertView == null");
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.name);

            holder.imageView = (ImageView) convertView.findViewById(R.id.rowimage);
            holder.plus = (TextView) convertView.findViewById(R.id.plus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            if (holder.name != null) {
                holder.name.setText("" + data.get(position).getPlayerName());
            }
            imgUrl = data.get(position).getImageURL();
            ImageView imageView = holder.imageView;
            // A null or empty URL falls back to the bundled default profile picture.
            if (imgUrl != null && !imgUrl.isEmpty()) {
                Glide.with(context).load(imgUrl).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.profile_pic_no_shadow).into(imageView);
            }
        }

        // Only the last position can show the overflow badge, and only while plusCount is
        // positive.
        if (position == (data.size()-1)) {
            if (plusCount > 0) {
                holder.plus.setText("+" + plusCount);
                holder.plus.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView imageView;
        TextView plus;
    }

    @Override
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
        System.out.println("GridAdapter notifyDataSetChanged");
    }
}
