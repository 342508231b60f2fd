/*
 * Forwards each check in the money radio group to the fragment as its pending number, passing the
 * checked button's view id unchanged.
 */
package app.core.main.ui.fragments;

import com.zalteno.baselib.widget.MyRadioGroup;
import com.zalteno.zouzoubai.ui.fragments.MyFragment;

public class MoneyCheckChangeListener implements MyRadioGroup.OnMyCheckChangeListener {

    public MyFragment fragment;

    public MoneyCheckChangeListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        MyFragment.setPendingNumber(fragment, checkedId);
    }
}
