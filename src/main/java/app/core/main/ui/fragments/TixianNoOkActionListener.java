/*
 * Closes the withdrawal-refused dialog and sets the fragment's pending number to the action given
 * at construction. One class can serve several dialog buttons, each with its own action.
 */
package app.core.main.ui.fragments;

import android.content.DialogInterface;

import com.zalteno.zouzoubai.ui.fragments.MyFragment;

public class TixianNoOkActionListener implements DialogInterface.OnClickListener {

    public MyFragment fragment;
    public int action;

    public TixianNoOkActionListener(MyFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MyFragment.setPendingNumber(fragment, action);
    }
}
