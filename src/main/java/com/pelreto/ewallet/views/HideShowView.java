/*
 * A button that toggles between a hidden and a shown state on each click. Each switch updates the
 * selected flag, the label and the stored state, then tells the optional callback. It starts in
 * the shown state.
 */
package com.pelreto.ewallet.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.pelreto.ewallet.R;

public class HideShowView extends Button implements View.OnClickListener {

    public static int STATE_HIDE = 0;
    public static int STATE_UNHIDE = 1;
    HideViewCallback callback;
    Context context;
    /**
     * Only STATE_HIDE and STATE_UNHIDE are ever stored; onClick treats any value other than
     * STATE_HIDE as shown.
     */
    private int state = STATE_UNHIDE;

    public HideShowView(Context context) {
        super(context);
        init(context);
    }

    public HideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.hide_phone_selector);
        setOnClickListener(this);
        // At this point no callback can be set yet, so the first notifyUnhide does nothing.
        unhide();
    }

    public void unhide() {
        setSelected(false);
        setText(R.string.hide);
        state = STATE_UNHIDE;
        notifyUnhide();
    }

    /**
     * The selected flag drives the selector background, and the label switches to the action that
     * would undo this state.
     */
    public void hide() {
        setSelected(true);
        setText(R.string.unhide);
        state = STATE_HIDE;
        notifyHide();
    }

    @Override
    public void onClick(View v) {
        if (state == STATE_HIDE) {
            unhide();
        } else {
            hide();
        }
    }

    private void notifyHide() {
        if (callback != null) callback.onPhoneHide();
    }

    private void notifyUnhide() {
        if (callback != null) callback.onPhoneUnhide();
    }

    public HideViewCallback getCallback() {
        return callback;
    }

    public void setCallback(HideViewCallback callback) {
        this.callback = callback;
    }

    public interface HideViewCallback {
        void onPhoneHide();

        void onPhoneUnhide();
    }

}
