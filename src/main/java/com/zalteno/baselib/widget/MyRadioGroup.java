/*
 * Once inflated, walks its whole subtree and hooks every RadioButton. Checking any one of them
 * unchecks the button checked before and tells the listener the new id. checkedId holds the
 * current view id, with -1 meaning none. Only buttons present at inflation are watched.
 */
package com.zalteno.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth: checking one unchecks the rest.
 */
public class MyRadioGroup extends LinearLayout {

    public int checkedId = -1;
    public OnMyCheckChangeListener listener;

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watch(this);
    }

    public void watch(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    check(button.getId());
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        // Unchecking the old button fires its listener with false, which the watcher ignores, so
        // no loop arises.
        if (checkedId != -1 && checkedId != id) {
            ((RadioButton) findViewById(checkedId)).setChecked(false);
        }
        // Checking the same id again skips the uncheck but still tells the listener.
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setMyCheckChangeListener(OnMyCheckChangeListener listener) {
        this.listener = listener;
    }

    public interface OnMyCheckChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
