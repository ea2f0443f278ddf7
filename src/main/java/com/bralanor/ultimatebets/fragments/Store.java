/*
 * Chip store window built from a PaymentShopResponse passed to the constructor. Tapping a package
 * starts a payment through the current controller, disables the list until enableList is called,
 * and tracks the chosen package and price. The header shows the chip balance from the stored
 * AccountDetailResponse. Closing tracks the event, clears the store-open flag, sends
 * STORESCREEN/POP to the activity and pops the back stack.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.views.StoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class Store extends ParentFragment implements View.OnClickListener {

    ListView storeList;
    private PaymentShopResponse paymentShopResponse = null;
    /**
     * Time in ms of the last accepted tap, or -1 before the first one.
     */
    long lastClick = -1;

    /**
     * Taken from the same shop details as the adapter, so a list position indexes the same package
     * in both.
     */
    private List<PaymentShopDetails> storeDataList = null;

    /**
     * paymentShopResponse must be non-null, since onActivityCreated reads it directly.
     */
    public Store(PaymentShopResponse paymentShopResponse)
    {
        onCreateId = R.layout.fragstore;
        this.paymentShopResponse = paymentShopResponse;
    }

    public void setData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        storeList = (ListView)getView().findViewById(R.id.storeList);
        storeDataList = paymentShopResponse.getShopDetails();
        storeList.setAdapter(new StoreAdapter(paymentShopResponse.getShopDetails(), (ParentActivity) getActivity()));

        storeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps less than 3000 ms apart are dropped: a tap at 10,000 ms is accepted, one at
                // 12,500 ms is ignored, and one at 13,000 ms is accepted again.
                if(lastClick == -1 || (System.currentTimeMillis() - lastClick) >= 3000)
                {
                    lastClick = System.currentTimeMillis();
                PaymentShopDetails paymentShopDetails = storeDataList.get(position);
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                // The chosen package is kept in GlobalData; the price below is read back from
                // there.
                GlobalData.getInstance().setPaymentShopdetails(paymentShopDetails);

                GamePlayUtils.showLog("Store : onActivityCreated : setOnItemClickListener : onItemClick : id = " + id + " : position = " + position);
                GamePlayUtils.showLog("Store : onActivityCreated : setOnItemClickListener : onItemClick : data = " + paymentShopDetails.toString());

                    GlobalData.getInstance().getCurrController().sendPaymentInitRequest(paymentShopDetails.getProductId());
                    // The list stays disabled until enableList runs, so it must be called once the
                    // payment request finishes or the store cannot take another tap.
                    storeList.setEnabled(false); // avoid sending multiple requests


                //Tracking
                TrackingData trackData = new TrackingData();
                trackData.setSt1("Store");
                trackData.setSt2(paymentShopDetails.getChips() + "");
                trackData.setSt3(paymentShopDetails.getProductId() + "");
                trackData.setName("SelectPackage");
                Float price = GlobalData.getInstance().getPaymentShopdetails().getPrice();
                // longValue drops the fraction, so a price of 99.99 is tracked as "99".
                trackData.setValue(price.longValue() + "");
                TrackingUtility.trackAction(trackData);
                }
            }
        });

        getView().findViewById(R.id.closestore).setOnClickListener(this);

        setBalanceAmount();

        GlobalData.getInstance().setStoreWindowOpened(true);

    }

    /**
     * Balance is 0 when no AccountDetailResponse is stored. Values of 9,999,999 or more use
     * Utilities.formatNumberStr; smaller ones are localized with the Indian locale, so 5,000,000
     * takes the second path and 12,000,000 the first.
     */
    public void setBalanceAmount()
    {

        AccountDetailResponse adr = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
        long balance = 0;
        if (adr != null) {
            balance = adr.getChipsStck();

        }
        String formattedStr = "";
        if (balance >= 9999999) {
            formattedStr = Utilities.formatNumberStr(balance, true);
        } else {
            formattedStr = ConvertionUtility.getLocalizedNumber(balance, GamePlayUtils.getIndianLocale());
        }

        FontTextView balanceAmount = ((FontTextView) getView().findViewById(R.id.balanceAmount));

        // The label may be absent from the layout.
        if(balanceAmount != null)
            balanceAmount.setText(formattedStr);

    }

    /**
     * Returns the response's shop details list as is.
     */
    private List<PaymentShopDetails> dummyDataNew()
    {

        List<PaymentShopDetails> storeData = new ArrayList<>();
        storeData =  paymentShopResponse.getShopDetails();

        for(int x = 0; x < 9; x++)
        {
        }

        return storeData;
    }
    @Override
    public void onClick(View v) {

        // Both close ids lead to the same sound and closeStore.
        if(v.getId() == R.id.closebtn  || v.getId() == R.id.closestore)
        {
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);

            closeStore();
        }
    }

    /**
     * The close event records the current screen plus, when set, the current betting target and
     * bet range.
     */
    public void closeStore() {

        //Tracking
        TrackingData trackData = new TrackingData();
        trackData.setSt1(GamePlayUtils.getInstance().getCurrentScreen());
        if (GlobalData.getInstance().getCurrentBettingON() != "")
            trackData.setSt2(GlobalData.getInstance().getCurrentBettingON());
        if (GlobalData.getInstance().getCurrentBetRange() != "")
            trackData.setSt3(GlobalData.getInstance().getCurrentBetRange());
        trackData.setName("ClickedOnStoreClose");
        TrackingUtility.trackAction(trackData);

        GlobalData.getInstance().setStoreWindowOpened(false);
        // Clears the store-open flag and asks the activity to show any pending bonus before the
        // fragment is removed.
        GlobalData.getInstance().getAppActivityReference().triggerShowBonus();

        getActivityMessageCallback().message(new GameMessageObject("STORESCREEN", "POP"));
        getFragmentManager().popBackStack();

    }

    /**
     * Re-enables package taps after a payment request; does nothing if the view or list is already
     * gone.
     */
    public void enableList()
    {

        if(getView() != null && storeList != null)
        {
            storeList.setEnabled(true);
        }

    }

}
