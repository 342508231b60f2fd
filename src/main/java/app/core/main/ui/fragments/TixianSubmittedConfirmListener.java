/*
 * Closes the dialog shown after a withdrawal is accepted. Nothing else happens on confirm.
 */
package app.core.main.ui.fragments;

import android.content.DialogInterface;

import com.zalteno.zouzoubai.ui.fragments.MyFragment;

public class TixianSubmittedConfirmListener implements DialogInterface.OnClickListener {

    public MyFragment fragment;

    public TixianSubmittedConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
