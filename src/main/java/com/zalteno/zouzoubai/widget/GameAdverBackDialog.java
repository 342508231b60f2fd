/*
 * A builder-style dialog on dialog_common. The setters only store values; build() inflates the
 * layout and copies them into the title, message and confirm button; shown() displays it. Values
 * set after build() reach the views only if build() runs again.
 */
package com.zalteno.zouzoubai.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.zalteno.zouzoubai.R;

/**
 * A title of a given size, a message with a suffix ("-1" for none) and a named confirm button.
 */
public class GameAdverBackDialog extends Dialog {

    public String title;
    public String message;
    public int titleTextSize;
    public String rightButtonText;
    /**
     * Suffix added to the message. Only the exact string "-1" leaves the message alone; any other
     * value is added to the end, so message "Win" with "x2" shows "Winx2".
     */
    public String houZhui;
    public DialogInterface.OnClickListener confirmListener;

    public GameAdverBackDialog(Context context) {
        super(context);
    }

    /**
     * A static factory with a class-style name; it returns a new dialog for chaining.
     */
    public static GameAdverBackDialog Builder(Context context) {
        return new GameAdverBackDialog(context);
    }

    public GameAdverBackDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GameAdverBackDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public GameAdverBackDialog setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public GameAdverBackDialog setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        return this;
    }

    public GameAdverBackDialog setHouZhui(String houZhui) {
        this.houZhui = houZhui;
        return this;
    }

    public GameAdverBackDialog setOnConfirmClickListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public GameAdverBackDialog build() {
        setContentView(R.layout.dialog_common);
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);
        // The int goes to TextView.setTextSize, which reads it as scaled pixels.
        titleView.setTextSize(titleTextSize);
        ((TextView) findViewById(R.id.dialog_message)).setText("-1".equals(houZhui) ? message : message + houZhui);
        Button confirm = findViewById(R.id.dialog_confirm);
        confirm.setText(rightButtonText);
        // The click reports the positive button to the listener; the dialog stays open unless the
        // listener dismisses it.
        confirm.setOnClickListener(v -> confirmListener.onClick(this, BUTTON_POSITIVE));
        return this;
    }

    public GameAdverBackDialog shown() {
        show();
        return this;
    }
}
