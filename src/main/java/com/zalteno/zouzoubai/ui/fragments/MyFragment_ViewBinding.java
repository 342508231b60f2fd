/*
 * Connects MyFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each id under source, stores the view in the target's field and gives six
 * clickable views a debouncing listener that forwards to target.OnClick. The six views are also
 * kept here so unbind can detach their listeners. unbind nulls the target's view fields and the
 * stored views, and a second call throws.
 */
package com.zalteno.zouzoubai.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.baselib.widget.MyRadioGroup;
import com.zalteno.zouzoubai.R;
import com.zalteno.zouzoubai.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect that bindings are already cleared.
   */
  public MyFragment target;

  /**
   * Kept only so unbind can remove the listeners. The login and tx_login views have no target
   * field, so this class holds their only references.
   */
  public View goMoneyView;
  public View takeMoneyView;
  public View exitTextView;
  public View wxPsNewView;
  public View loginView;
  public View txLoginView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the lookup fails with an exception
    // whose message includes the quoted description.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rev, "field 'mRecyclerView'", RecyclerView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_layout, "field 'noLoginLayout'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.txUserName = Utils.findRequiredViewAsType(source, R.id.tx_user_name, "field 'txUserName'", TextView.class);
    // Finding the view and casting it as separate steps lets the same view fill the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.go_money, "field 'goMoney' and method 'OnClick'");
    target.goMoney = Utils.castView(view, R.id.go_money, "field 'goMoney'", Button.class);
    goMoneyView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps run OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_money, "field 'takeMoney' and method 'OnClick'");
    target.takeMoney = Utils.castView(view, R.id.take_money, "field 'takeMoney'", Button.class);
    takeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", MyRadioGroup.class);
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.myMoney, "field 'myMoney'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb6, "field 'rb6'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.exit_text, "field 'exitText' and method 'OnClick'");
    target.exitText = Utils.castView(view, R.id.exit_text, "field 'exitText'", TextView.class);
    exitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_wx_ps_new, "field 'tx_wx_ps_new' and method 'OnClick'");
    target.tx_wx_ps_new = Utils.castView(view, R.id.tx_wx_ps_new, "field 'tx_wx_ps_new'", TextView.class);
    wxPsNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.text_userid = Utils.findRequiredViewAsType(source, R.id.text_userid, "field 'text_userid'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.ad_fl, "field 'frameLayout'", FrameLayout.class);
    target.rb1_text = Utils.findRequiredViewAsType(source, R.id.rb1_text, "field 'rb1_text'", TextView.class);
    target.rb2_text = Utils.findRequiredViewAsType(source, R.id.rb2_text, "field 'rb2_text'", TextView.class);
    // login and tx_login are bound only for clicks and assign no field on the fragment.
    view = Utils.findRequiredView(source, R.id.login, "method 'OnClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_login, "method 'OnClick'");
    txLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.loginLayout = null;
    target.noLoginLayout = null;
    target.userIcon = null;
    target.txUserName = null;
    target.goMoney = null;
    target.takeMoney = null;
    target.mGroup = null;
    target.myMoney = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.exitText = null;
    target.tx_wx_ps_new = null;
    target.text_userid = null;
    target.frameLayout = null;
    target.rb1_text = null;
    target.rb2_text = null;

    // Detaching each listener stops the views from calling back into the fragment after unbinding.
    goMoneyView.setOnClickListener(null);
    goMoneyView = null;
    takeMoneyView.setOnClickListener(null);
    takeMoneyView = null;
    exitTextView.setOnClickListener(null);
    exitTextView = null;
    wxPsNewView.setOnClickListener(null);
    wxPsNewView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    txLoginView.setOnClickListener(null);
    txLoginView = null;
  }
}
