/*
 * Binds leaderboard rows that show rank, name, chips, points and a profile picture, with
 * alternating row shades and a coloured rank for the user's own row. Chips arrive as a string and
 * points as a number. Both go through Utilities.formatNumberStr from 9999999 upward and through
 * Indian-locale localisation below that. Each clickable view carries its row position as a string
 * tag, so the shared click handler can toggle invite flags row by row or for the whole list.
 */
package com.bralanor.ultimatebets.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.MainLeaderBoardData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class MainLeaderBoardAdapter extends BaseAdapter implements View.OnClickListener{
    LayoutInflater inflater;
    ArrayList<MainLeaderBoardData> data;
    Context context;
    float fontSize;

    public MainLeaderBoardAdapter(ArrayList<MainLeaderBoardData> data,Context context){
        inflater = LayoutInflater.from(context);
        this.data=data;
        this.context=context;
        fontSize=Utils.convertDpToPixel(13, context);
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to the caller's list
     * appear on the next refresh.
     */
    public void setData(ArrayList<MainLeaderBoardData> data){
        this.data=data;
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
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.mainleaderboardrow, parent, false);
            holder = new ViewHolder();
            holder.vrank = (TextView)convertView.findViewById(R.id.vrank);
            holder.fbImageImage = (ImageView)convertView.findViewById(R.id.fbImageImage);
            holder.vtotalchips = (TextView)convertView.findViewById(R.id.vtotalchips);
            holder.vselectall = (TextView)convertView.findViewById(R.id.vselectall);
            holder.vname = (TextView)convertView.findViewById(R.id.vname);
            holder.tickview = (ImageView)convertView.findViewById(R.id.tickview);
            holder.vwonparent=convertView.findViewById(R.id.vwonparent);
            holder.tickview.setOnClickListener(this);
            holder.vselectall.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tags are rewritten on every bind because a recycled row may now stand for a
        // different position; onClick parses them back into an int.
        holder.tickview.setTag(""+position);
        holder.vselectall.setTag(""+position);
        MainLeaderBoardData rowData=data.get(position);
        holder.vrank.setText(""+rowData.getRank());
        if(rowData.isMe()){
            holder.vrank.setTextColor(Color.parseColor("#19ac99"));
        }else{
            holder.vrank.setTextColor(Color.parseColor("#848484"));
        }
        holder.vname.setText(""+rowData.getName());


        String totalChipsFormattedStr="";
        String pointsFormattedStr="";

        // getChips must hold a string that parses as a long, or this line throws
        // NumberFormatException. Example: "12000000" is at least 9999999 and goes to
        // formatNumberStr, while "500000" goes to getLocalizedNumber with the Indian locale.
        if(Long.parseLong(rowData.getChips())>=9999999){
            totalChipsFormattedStr=Utilities.formatNumberStr(Long.parseLong(rowData.getChips()),true);
        }else{
            totalChipsFormattedStr=ConvertionUtility.getLocalizedNumber(Long.parseLong(rowData.getChips()), GamePlayUtils.getIndianLocale());
        }

        if(rowData.getPoints()>=9999999){
            pointsFormattedStr=Utilities.formatNumberStr(rowData.getPoints(),true);
        }else{
            pointsFormattedStr=ConvertionUtility.getLocalizedNumber(rowData.getPoints(), GamePlayUtils.getIndianLocale());
        }

        holder.vtotalchips.setText(""+totalChipsFormattedStr);
        holder.vselectall.setText(""+pointsFormattedStr);
        // Negative points hide the whole won area. Other rows hide the tick and show the points
        // with no background, which also clears state left over on a recycled row.
        if(rowData.getPoints()<0){
            holder.vwonparent.setVisibility(View.GONE);
        }else{
            holder.vwonparent.setVisibility(View.VISIBLE);
            holder.tickview.setVisibility(View.GONE);
            holder.vselectall.setVisibility(View.VISIBLE);
            holder.vselectall.setBackgroundColor(0);
            holder.vselectall.setTextColor(Color.parseColor("#848484"));
        }
        // Even and odd positions get different shades so that neighbouring rows can be told apart.
        if(position%2==0){
            convertView.setBackgroundColor(Color.parseColor("#d6dadb"));
        }else{
            convertView.setBackgroundColor(Color.parseColor("#dde1e2"));
        }
        String imgUrl=rowData.getDownloadURL();
        ImageView imageView=holder.fbImageImage;
        // A null or empty download URL falls back to the bundled default profile picture.
        if(imgUrl !=null && !imgUrl.isEmpty()){
            Glide.with(context)
                    .load(imgUrl)
                    .into(imageView);
        }else{
            Glide.with(context).load(R.drawable.profile_pic_no_shadow).into(imageView);
        }
        return convertView;
    }

    static class ViewHolder {

        TextView vrank;
        ImageView fbImageImage;
        TextView vtotalchips;
        TextView vselectall;
        TextView vname;
        ImageView tickview;
        View vwonparent;
    }

    /**
     * Only the tick and points views register this listener, and both carry their position as a
     * tag, so parsing the tag gives the row index.
     */
    @Override
    public void onClick(View v) {

        int pos=Integer.parseInt(v.getTag().toString());
        if(v.getId()==R.id.tickview){
            MainLeaderBoardData singleData=data.get(pos);
            if(singleData.isInvite()){
                singleData.setInvite(false);
            }else{
                singleData.setInvite(true);
            }
            notifyDataSetChanged();
        }else if(v.getId()==R.id.vselectall){
            // Select-all works only from row 0. If row 0 is already invited, every row is cleared;
            // otherwise every row is invited.
            if(pos==0){
                boolean value=true;
                if(data.get(0).isInvite()){
                    value=false;
                }
                for(int i=0;i<getCount();i++)
                    data.get(i).setInvite(value);
                notifyDataSetChanged();
            }
        }
    }
}
