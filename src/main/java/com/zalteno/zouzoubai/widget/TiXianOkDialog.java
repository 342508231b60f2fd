/*
 * A two-button confirmation on dialog_common. build() puts the prepared text into the message,
 * wires confirm as the positive button and cancel as the negative one, and makes cancel visible.
 * Neither click closes the dialog itself; MyFragmentTest checks that its caller's cancel listener
 * does.
 */
package com.zalteno.zouzoubai.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zalteno.zouzoubai.R;

/**
 * Asks to confirm a withdrawal of the amount in its text.
 */
public class TiXianOkDialog extends Dialog {

    /**
     * Shown as is: the caller formats the whole line, as the withdrawal texts in MyFragmentTest
     * show.
     */
    public String myDou;
    public DialogInterface.OnClickListener confirmListener;
    public DialogInterface.OnClickListener cancelListener;

    public TiXianOkDialog(Context context) {
        super(context);
    }

    public static TiXianOkDialog Builder(Context context) {
        return new TiXianOkDialog(context);
    }

    public TiXianOkDialog setMyDou(String myDou) {
        this.myDou = myDou;
        return this;
    }

    public TiXianOkDialog setOnConfirmClickListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public TiXianOkDialog setOnCancelClickListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public TiXianOkDialog build() {
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.dialog_message)).setText(myDou);
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> confirmListener.onClick(this, BUTTON_POSITIVE));
        View cancel = findViewById(R.id.dialog_cancel);
        // Of the dialogs shown here, only this one makes the cancel button visible.
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(v -> cancelListener.onClick(this, BUTTON_NEGATIVE));
        return this;
    }

    public TiXianOkDialog shown() {
        show();
        return this;
    }
}
