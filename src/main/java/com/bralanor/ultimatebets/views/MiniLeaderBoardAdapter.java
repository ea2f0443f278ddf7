/*
 * Builds a short leaderboard for one tournament type out of a larger list, and styles the user's
 * own row and middle-strip rows in their own way. setDataFilter keeps the full list in fulldata
 * and puts the rows of the current tourneType into data. It trims a five-row result to four
 * depending on where the user's middle-strip row stands. The one-argument setData re-filters
 * fulldata after the type changes. getView gives the user's own row, when it is outside the middle
 * strip, a remaining-bets prompt read from the cached RoomBetCntRes message, and resizes and
 * recolours middle-strip rows.
 */
package com.bralanor.ultimatebets.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntRes;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.MainLeaderBoardData;
import com.bralanor.ultimatebets.data.MyTourneType;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class MiniLeaderBoardAdapter extends BaseAdapter implements View.OnClickListener {
    LayoutInflater inflater;
    ArrayList<MainLeaderBoardData> data, fulldata;
    ArrayList<MyTourneType> tourneTypes;
    Context context;
    float fontSize;
    private int tourneType;

    /**
     * setDataFilter runs before any type is assigned, so this first filter keeps only rows whose
     * type equals 0, the field's default.
     */
    public MiniLeaderBoardAdapter(ArrayList<MainLeaderBoardData> data, Context context) {
        inflater = LayoutInflater.from(context);
        setDataFilter(data);
        this.context = context;
        fontSize = Utils.convertDpToPixel(13, context);


    }

    /**
     * tourneType has to be stored before setDataFilter is called, because the filter reads it.
     */
    public void setData(int tourneType, ArrayList<MainLeaderBoardData> data, ArrayList<MyTourneType> tourneTypes) {
        this.tourneType = tourneType;
        this.tourneTypes = tourneTypes;
        setDataFilter(data);
        notifyDataSetChanged();
    }

    /**
     * Re-filters the list kept from the last call, for when only the chosen tournament type
     * changes.
     */
    public void setData(int tourneType, ArrayList<MyTourneType> tourneTypes) {

        setData(tourneType, fulldata, tourneTypes);
    }

    public void setDataFilter(ArrayList<MainLeaderBoardData> data) {

        fulldata = data;
        ArrayList<MainLeaderBoardData> filterList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MainLeaderBoardData mainLeaderBoardData = data.get(i);
            if (mainLeaderBoardData.getTourneType() == tourneType) {
                filterList.add(mainLeaderBoardData);
            }
        }

        // with five rows, drop one so the own middle-strip row fits
        if (filterList.size() == 5) {
            for (int i = 0; i < filterList.size(); i++) {
                MainLeaderBoardData mainLeaderBoardData = filterList.get(i);
                // Only the first row that is both the user's and in the middle strip decides,
                // since every branch breaks, and its rank must be a numeric string. Example with
                // that row at index 4: rank 3 removes the last row; rank 7 with 50 points removes
                // index 2; rank 7 with 0 points removes index 2 when the row before it has points
                // above 0, and index 1 otherwise.
                if (mainLeaderBoardData.isInMiddleStrip() && mainLeaderBoardData.isMe()) {
                    if (Integer.parseInt(mainLeaderBoardData.getRank()) <= 4) {
                        filterList.remove(filterList.size() - 1);
                        break;
                    } else if (mainLeaderBoardData.getPoints() > 0) {
                        filterList.remove(2);
                        break;
                    } else if (mainLeaderBoardData.getPoints() <= 0) {
                        if (filterList.get(i - 1).getPoints() > 0) {
                            filterList.remove(2);
                            break;
                        } else {
                            filterList.remove(1);
                            break;
                        }
                    }
                }

            }
        }
        // data always points to a freshly built list, so trimming it never changes fulldata.
        this.data = filterList;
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
        ViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.minileaderboardrow, parent, false);
            holder = new ViewHolder();
            holder.vrank = (TextView) convertView.findViewById(R.id.vrank);
            holder.vtotalchips = (TextView) convertView.findViewById(R.id.vtotalchips);
            holder.vselectall = (TextView) convertView.findViewById(R.id.vselectall);
            holder.vname = (TextView) convertView.findViewById(R.id.vname);
            holder.vselectallparent = convertView.findViewById(R.id.vselectallparent);
            holder.parent = convertView.findViewById(R.id.rowParent);
            // The inflated row's original height and background are captured once, so a recycled
            // row that leaves the middle strip can be restored later.
            holder.parentHeight = holder.parent.getLayoutParams().height;
            holder.parentBackground = holder.parent.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MainLeaderBoardData rowData = data.get(position);
        holder.vrank.setText("" + rowData.getRank());
        holder.vname.setText("" + rowData.getName());

        holder.vtotalchips.setText("" + rowData.getChips());
        String pointsFormattedStr = "";
        if (rowData.getPoints() >= 9999999) {
            pointsFormattedStr = Utilities.formatNumberStr(rowData.getPoints(), true);
        } else {
            pointsFormattedStr = ConvertionUtility.getLocalizedNumber(rowData.getPoints(), GamePlayUtils.getIndianLocale());
        }
        if (rowData.isMe()) {
            if (!rowData.isInMiddleStrip()) {
                // The cached socket message gives the remaining bets as maxBetCnt minus betCnt.
                RoomBetCntRes roomBetCntRes = (RoomBetCntRes) GlobalData.getInstance().getSocketMessage(RoomBetCntRes.class);
                // With at least two types and this row in the second one, the points are shown at
                // 14dp and the row is marked as having placed its bets.
                if (tourneTypes != null && tourneTypes.size() > 1 && rowData.getTourneType() == tourneTypes.get(1).getType()) {
                    holder.vselectall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    rowData.setPlaced10Bets(true);
                } else if (roomBetCntRes.getMaxBetCnt() - roomBetCntRes.getBetCnt() > 0 && GlobalData.getInstance().isFirstBetGotSettled()) {
                    if (roomBetCntRes.getMaxBetCnt() - roomBetCntRes.getBetCnt() == 1) {
                        pointsFormattedStr = "Place " + (roomBetCntRes.getMaxBetCnt() - roomBetCntRes.getBetCnt()) + " bet";
                    } else {
                        pointsFormattedStr = "Place " + (roomBetCntRes.getMaxBetCnt() - roomBetCntRes.getBetCnt()) + " bets";
                    }

                    holder.vselectall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    rowData.setPlaced10Bets(false);
                    if (tourneTypes != null && tourneTypes.size() > 1 && rowData.getTourneType() == tourneTypes.get(1).getType()) {
                        pointsFormattedStr = "0";
                        holder.vselectall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                } else {
                    holder.vselectall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            }
            // Own rows colour all four texts the same; middle-strip rows may be recoloured again
            // further down.
            holder.vselectall.setTextColor(Color.parseColor("#cd1863"));
            holder.vname.setTextColor(Color.parseColor("#cd1863"));
            holder.vrank.setTextColor(Color.parseColor("#cd1863"));
            holder.vtotalchips.setTextColor(Color.parseColor("#cd1863"));
        } else {
            holder.vselectall.setTextColor(Color.parseColor("#7a7a7a"));
            holder.vname.setTextColor(Color.parseColor("#7a7a7a"));
            holder.vrank.setTextColor(Color.parseColor("#7a7a7a"));
            holder.vtotalchips.setTextColor(Color.parseColor("#7a7a7a"));
            // Other rows reset the size to 14dp because a recycled view may still carry the 11dp
            // prompt size.
            holder.vselectall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        holder.vselectall.setText("" + pointsFormattedStr);
        // Negative points hide the points area.
        if (rowData.getPoints() < 0) {
            holder.vselectallparent.setVisibility(View.GONE);
        } else {
            if (rowData.isInMiddleStrip()) {
                holder.vselectallparent.setVisibility(View.VISIBLE);
                // Middle-strip rows are forced to 21dp tall. Positive points get one colour scheme
                // with the points_holder background, and zero or fewer get another with no
                // background.
                convertView.findViewById(R.id.rowParent).getLayoutParams().height = (int) Utils.convertDpToPixel(21, context);
                if (rowData.getPoints() > 0) {
                    holder.parent.setBackgroundColor(Color.parseColor("#d8c484"));
                    holder.vname.setTextColor(Color.parseColor("#723a15"));
                    holder.vrank.setTextColor(Color.parseColor("#723a15"));
                    holder.vtotalchips.setTextColor(Color.parseColor("#373030"));
                    holder.vselectall.setTextColor(Color.parseColor("#fffd2e"));
                    holder.vselectall.setBackgroundResource(R.drawable.points_holder);
                } else {
                    holder.parent.setBackgroundColor(Color.parseColor("#e7e7e5"));
                    holder.vname.setTextColor(Color.parseColor("#5e5e5e"));
                    holder.vrank.setTextColor(Color.parseColor("#5e5e5e"));
                    holder.vtotalchips.setTextColor(Color.parseColor("#303030"));
                    holder.vselectall.setTextColor(Color.parseColor("#303030"));
                    holder.vselectall.setBackgroundResource(0);
                }
                holder.vselectall.setVisibility(View.VISIBLE);
            } else {
                holder.vselectallparent.setVisibility(View.VISIBLE);
                // Rows outside the strip get back the height and background captured at inflation,
                // which undoes an earlier middle-strip bind on a recycled view.
                holder.parent.getLayoutParams().height = holder.parentHeight;
                holder.parent.setBackgroundDrawable(holder.parentBackground);
                holder.vselectall.setBackgroundColor(0);
                holder.vselectall.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    static class ViewHolder {

        TextView vrank;
        TextView vtotalchips;
        TextView vselectall;
        TextView vname;
        View vselectallparent;
        public View parent;
        int parentHeight;
        Drawable parentBackground;
    }

    @Override
    public void onClick(View v) {

        // Expects the clicked view's tag to hold the row position as a decimal string, the same
        // scheme the main leaderboard uses.
        int pos = Integer.parseInt(v.getTag().toString());
        if (v.getId() == R.id.tickview) {
            MainLeaderBoardData singleData = data.get(pos);
            if (singleData.isInvite()) {
                singleData.setInvite(false);
            } else {
                singleData.setInvite(true);
            }
            notifyDataSetChanged();
        } else if (v.getId() == R.id.vselectall) {
            // Select-all works only from row 0 and sets every filtered row to the opposite of row
            // 0's current invite flag.
            if (pos == 0) {
                boolean value = true;
                if (data.get(0).isInvite()) {
                    value = false;
                }
                for (int i = 0; i < getCount(); i++)
                    data.get(i).setInvite(value);
                notifyDataSetChanged();
            }
        }
    }
}
