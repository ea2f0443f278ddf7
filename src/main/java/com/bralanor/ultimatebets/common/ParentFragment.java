/*
 * Base fragment that inflates the layout whose resource ID subclasses place in onCreateId, calls
 * processSendBundle before inflating, keeps a pause flag and by default makes its root view
 * consume all touches. Pending work on its own handler is cleared when the view is destroyed, and
 * getActivityMessageCallback returns the host activity as a MessageCallback.
 */
package com.bralanor.ultimatebets.common;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ParentFragment extends Fragment implements MessageCallback {

    private Handler handler;
    private boolean isPause = false;
    /**
     * Layout resource ID read in onCreateView, so it must be set before the view is created.
     */
    public int onCreateId;
    /**
     * True lets touches pass through the root view; it defaults to false.
     */
    public boolean nodefaultTouch;

    public ParentFragment() {

        handler = new Handler();
    }

    public boolean isPause() {
        return isPause;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onPause();
        isPause = false;
    }

    public void processSendBundle() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation, so anything it sets is in place when the layout is built.
        processSendBundle();
        return inflater.inflate(onCreateId, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("CCCCCCCConActivityCreated" + getClass().getSimpleName());
        if (!nodefaultTouch) {
            // swallow touches so they don't reach views underneath
            getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

    }

    void onCreateId() {

    }

    public MessageCallback getActivityMessageCallback() {
        // The cast throws if the host is not a ParentActivity; null once the fragment is detached.
        return getActivity() == null ? null : (ParentActivity) getActivity();
    }

    public void message(GameMessageObject gameMessageObject) {

    }

    public void setData(GameMessageObject data) {

    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only pending work is removed; the handler itself stays with the fragment.
        handler.removeCallbacksAndMessages(null);

        System.out.println("CCCCCCCConDestroyView-->>" + getClass().getSimpleName());
    }
}
