/*
 * A one-button dialog on dialog_common that shows a message. The button label changes only when
 * one was set. A click goes to the confirm listener as the positive button, and the dialog stays
 * open. The setters store values, build() applies them and shown() displays the dialog.
 */
package com.zalteno.zouzoubai.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.zalteno.zouzoubai.R;

/**
 * Tells why a withdrawal can't be made, with one button.
 */
public class TiXianNoOkDialog extends Dialog {

    public String message;
    /**
     * When null, the confirm button keeps the label the layout gives it.
     */
    public String buttonInfo;
    public DialogInterface.OnClickListener confirmListener;

    public TiXianNoOkDialog(Context context) {
        super(context);
    }

    public static TiXianNoOkDialog Builder(Context context) {
        return new TiXianNoOkDialog(context);
    }

    public TiXianNoOkDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TiXianNoOkDialog setButtonInfo(String buttonInfo) {
        this.buttonInfo = buttonInfo;
        return this;
    }

    public TiXianNoOkDialog setOnConfirmClickListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public TiXianNoOkDialog build() {
        // The title view keeps whatever the layout defines; only the message and the button are
        // filled.
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        Button confirm = findViewById(R.id.dialog_confirm);
        if (buttonInfo != null) {
            confirm.setText(buttonInfo);
        }
        // The dialog stays open after the click unless the listener dismisses it.
        confirm.setOnClickListener(v -> confirmListener.onClick(this, BUTTON_POSITIVE));
        return this;
    }

    public TiXianNoOkDialog shown() {
        show();
        return this;
    }
}
