/*
 * Only dismisses the withdrawal-refused dialog. It has no effect on the fragment or on any
 * request.
 */
package app.core.main.ui.fragments;

import android.content.DialogInterface;

import com.zalteno.zouzoubai.ui.fragments.MyFragment;

public class TixianNoOkConfirmListener implements DialogInterface.OnClickListener {

    public MyFragment fragment;

    public TixianNoOkConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
