/*
 * An information dialog on dialog_common. The setters store the title and message, and build()
 * puts them into the views. The confirm button only dismisses the dialog. Call build() before
 * shown(), because show() alone sets no content.
 */
package com.zalteno.zouzoubai.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zalteno.zouzoubai.R;

/**
 * A title and a message; its button closes it.
 */
public class GameStateDialog extends Dialog {

    public String title;
    public String message;

    public GameStateDialog(Context context) {
        super(context);
    }

    public static GameStateDialog Builder(Context context) {
        return new GameStateDialog(context);
    }

    public GameStateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GameStateDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public GameStateDialog build() {
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        // Unlike the other dialogs on this layout, closing needs no listener.
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> dismiss());
        return this;
    }

    public GameStateDialog shown() {
        show();
        return this;
    }
}
