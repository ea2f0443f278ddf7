/*
 * Base DialogFragment for popups. It inflates the layout whose id is stored in onCreateId and
 * shows it in an untitled dialog with a transparent window background. By default the root view
 * also swallows touches. It tracks pause state and owns a handler whose pending posts are dropped
 * when the view is destroyed.
 */
package com.bralanor.ultimatebets.popups;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.MessageCallback;
import com.bralanor.ultimatebets.common.ParentActivity;

public class ParentDialogFragment extends DialogFragment implements MessageCallback{
    /**
     * Layout resource inflated in onCreateView; it must be set before the fragment creates its
     * view.
     */
    public int onCreateId;
    /**
     * When false, the root view's touch listener returns true, so touches reaching the root are
     * consumed there.
     */
    public boolean nodefaultTouch;
    private boolean isPause=false;

    @Override
    public void onPause() {
        super.onPause();
        isPause=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause=false;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * Subclasses post delayed work here; onDestroyView removes every pending callback, so none
     * runs after the view is gone.
     */
    private Handler handler = new Handler();

    public void processSendBundle()
    {
        System.out.println("ZZZonCreateView");
    }
    void onCreateId() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        processSendBundle();
        View v=inflater.inflate(onCreateId,container,false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("CCCCCCCConActivityCreated"+getClass().getSimpleName());
        if(!nodefaultTouch)
            getView().setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d=super.onCreateDialog(savedInstanceState);
        System.out.println("ZZZonCreateDialog");
        // The no-title feature is requested before the dialog has any content, which the window
        // requires.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Each setStyle call replaces the style and theme stored by the one before it.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme);
        return d;
    }
    public MessageCallback getActivityMessageCallback() {
        // Returns null while detached; otherwise the activity is cast to ParentActivity, so
        // hosting this fragment in another activity type throws.
        return (getActivity()==null)?null:(ParentActivity)getActivity();
    }
    /**
     * Empty hooks that subclasses override to handle game messages.
     */
    public void message(final GameMessageObject msgObj) {

    }
    public void setData(GameMessageObject msgObj){

    }
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        System.out.println("CCCCCCCConDestroyView-->>"+getClass().getSimpleName());

    }
}
