/*
 * Drives the account screen. It switches between the logged-in and logged-out layouts, shows the
 * WeChat nickname, avatar and a generated user id, and shows the balance held in
 * MyUserInfoParams.treasureB. It also runs the withdrawal flow from a radio group of amounts.
 * EventBus subscribers on the main thread react to login and balance events and ask the presenter
 * to fetch user info, refresh the WeChat token or update the avatar. Login state is shared between
 * a lazily created WxSharedPrefManager and static fields of MyUserInfoParams, which several
 * handlers both read and write.
 */
package com.zalteno.zouzoubai.ui.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.config.AppConfig;
import app.core.base.util.LogUtils;
import app.core.base.util.RandomUtils;
import app.core.base.util.ToastUtils;
import app.core.main.mvp.presenter.MyPresenter;
import app.core.main.mvp.view.MyView;
import app.core.main.prefs.WxSharedPrefManager;
import app.core.main.ui.adapter.model.FunctionItem;
import app.core.main.ui.fragments.MoneyCheckChangeListener;
import app.core.main.ui.fragments.TixianNoOkActionListener;
import app.core.main.ui.fragments.TixianNoOkConfirmListener;
import app.core.main.ui.fragments.TixianOkCancelListener;
import app.core.main.ui.fragments.TixianOkConfirmListener;
import app.core.main.ui.fragments.TixianSubmittedConfirmListener;
import app.core.main.widget.ad.BannerAd;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalteno.baselib.http.HttpConstant;
import com.zalteno.baselib.model.MyUserInfoParams;
import com.zalteno.baselib.myapplication.App;
import com.zalteno.baselib.widget.MyRadioGroup;
import com.zalteno.zouzoubai.CallUsActivity;
import com.zalteno.zouzoubai.GameSmashEggActivity;
import com.zalteno.zouzoubai.MainActivity;
import com.zalteno.zouzoubai.R;
import com.zalteno.zouzoubai.mvp.base.BaseTitleFragment;
import com.zalteno.zouzoubai.mvp.model.MyFRFunctionHolder;
import com.zalteno.zouzoubai.mvp.model.postbean.LoginServiceBean;
import com.zalteno.zouzoubai.mvp.model.postbean.LoginWxBean;
import com.zalteno.zouzoubai.mvp.model.postbean.MyFragInfoRefreshBean;
import com.zalteno.zouzoubai.mvp.model.postbean.RefreshMyMoneyBean;
import com.zalteno.zouzoubai.ui.adapter.MyRevAdapter;
import com.zalteno.zouzoubai.widget.CircleImageView;
import com.zalteno.zouzoubai.widget.GameAdverBackDialog;
import com.zalteno.zouzoubai.widget.GameStateDialog;
import com.zalteno.zouzoubai.widget.TiXianNoOkDialog;
import com.zalteno.zouzoubai.widget.TiXianOkDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的片段 展示我的余额  、提现、客服等模版
 */
public class MyFragment extends BaseTitleFragment<MyView, MyPresenter> implements MyView {

    @BindView(R.id.rev)
    public RecyclerView mRecyclerView;
    @BindView(R.id.login_layout)
    public RelativeLayout loginLayout;
    @BindView(R.id.no_login_layout)
    public LinearLayout noLoginLayout;
    @BindView(R.id.user_icon)
    public CircleImageView userIcon;
    @BindView(R.id.tx_user_name)
    public TextView txUserName;
    @BindView(R.id.go_money)
    public Button goMoney;
    @BindView(R.id.take_money)
    public Button takeMoney;
    @BindView(R.id.mGroup)
    public MyRadioGroup mGroup;
    @BindView(R.id.myMoney)
    public TextView myMoney;
    @BindView(R.id.rb1)
    public RadioButton rb1;
    @BindView(R.id.rb2)
    public RadioButton rb2;
    @BindView(R.id.rb3)
    public RadioButton rb3;
    @BindView(R.id.rb4)
    public RadioButton rb4;
    @BindView(R.id.rb5)
    public RadioButton rb5;
    @BindView(R.id.rb6)
    public RadioButton rb6;
    @BindView(R.id.exit_text)
    public TextView exitText;
    @BindView(R.id.tx_wx_ps_new)
    public TextView tx_wx_ps_new;
    @BindView(R.id.text_userid)
    public TextView text_userid;
    @BindView(R.id.ad_fl)
    public FrameLayout frameLayout;
    @BindView(R.id.rb1_text)
    public TextView rb1_text;
    @BindView(R.id.rb2_text)
    public TextView rb2_text;


    /**
     * Set by the withdraw click from the checked button's text, for example "5元" becomes 5.0. It
     * is read by showTixianOkDialog and by the static getSelectedMoney.
     */
    public float selectedMoney;//选中的金额

    /**
     * Written only through the static setPendingNumber.
     */
    public int pendingNumber;

    public BannerAd bannerAd;
    /**
     * Created on first use by whichever handler needs it first. Each handler checks for null
     * before creating it.
     */
    public WxSharedPrefManager wxPrefManager;
    public TiXianNoOkDialog tixianNoOkDialog;//提现申请条件不满足提示
    public TiXianOkDialog tixianOkDialog;//金额提现提示

    // 每个功能的页面地址
    public String[] urls = {"0", "help.html", "about.html", "treaty.html"};
    /**
     * Parallel by index with urls. initView loops over iconResIds, so titleResIds and urls must
     * each be at least as long as iconResIds.
     */
    public int titleResIds[] = {R.string.my_resolubility};
    public int iconResIds[] = {R.mipmap.ic_my_kf};

    /**
     * Static setter that stores the count on the given fragment and returns the same value it was
     * passed.
     */
    public static int setPendingNumber(MyFragment fragment, int pendingNumber) {
        fragment.pendingNumber = pendingNumber;
        return pendingNumber;
    }

    public static float getSelectedMoney(MyFragment fragment) {
        return fragment.selectedMoney;
    }

    /**
     * Creates the fragment and hands param1 to setParam from the base class.
     */
    public static MyFragment newInstance(String param1) {
        MyFragment fragment = new MyFragment();
        fragment.setParam(param1);
        return fragment;
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.login, R.id.tx_login, R.id.go_money, R.id.take_money, R.id.exit_text, R.id.tx_wx_ps_new})
    public void OnClick(View v) {
        // Each case matches one of the ids listed in @OnClick.
        switch (v.getId()) {
            case R.id.login:
                // Posts a bare Boolean true on the default EventBus. isLoginService posts the same
                // event when no refresh token is saved.
                EventBus.getDefault().post(true);
                break;
            //点击退出
            case R.id.exit_text:
                // On logout, swaps the layouts and clears openId, the refresh token, the stored
                // user id and the login flag. Because the user id is cleared, the next isLoginWx
                // generates a new one.
                loginLayout.setVisibility(View.GONE);
                noLoginLayout.setVisibility(View.VISIBLE);
                MyUserInfoParams.oppenId = "";
                if (wxPrefManager == null) {
                    wxPrefManager = new WxSharedPrefManager(getActivity());
                }
                wxPrefManager.setWxRefreshToken("");
                wxPrefManager.setUserId("");
                wxPrefManager.setLogin(false);
                App.isFirst.set(false);
                break;
            case R.id.tx_login:
                loginLayout.setVisibility(View.VISIBLE);
                noLoginLayout.setVisibility(View.GONE);
                break;
            //转到去赚钱界面
            case R.id.go_money:
                Intent intent = new Intent(getContext(), GameSmashEggActivity.class);
                getContext().startActivity(intent);
                break;
            //提现
            case R.id.take_money:

                // When no button in the group is checked, the lookup yields null and a tip is
                // shown instead.
                RadioButton radioButton = mGroup.findViewById(mGroup.getCheckedRadioButtonId());
                if (radioButton == null) {
                    showTip("请选择提现金额");
                    return;
                }
                String text = radioButton.getText().toString();
                // The button text must be a number followed by 元, for example "10元" becomes 10.0.
                // Any other text makes Float.valueOf throw NumberFormatException.
                selectedMoney = Float.valueOf(text.replace("元", ""));
                LogUtils.log("我选中的money是多少钱呢: " + selectedMoney);

                // treasureB is stored as a string and parsed on every click. For example, a
                // balance of "3.5" with 5 selected shows the insufficient-balance dialog.
                if (Float.valueOf(MyUserInfoParams.treasureB) < selectedMoney) {
                    showTixianNoOkDialog("余额不足");
                } else {
                    // Any amount of 2 or more needs a positive getLx() before the per-amount
                    // checks. The break leaves the outer switch and skips the once-a-day check.
                    if (selectedMoney >= 2 && MyUserInfoParams.getInstance().getLx() <= 0) {
                        showLoginPromptDialog("连续签到满7天才可提现", "去签到", 2);
                        break;
                    }
                    // When iscan_exc is false, the dialog is shown and the return leaves the
                    // method.
                    if (!MyUserInfoParams.iscan_exc) {
                        showTixianNoOkDialog("一天只能兑换一次");
                        return;
                    }
                    LogUtils.log("提现前: " + "tixianNum: " + MyUserInfoParams.tixianNum);
                    // The cast truncates, so a selection of 0.5 becomes 0 and falls to the default
                    // branch, which shows the confirmation with no sign-in check. Each listed
                    // amount needs a higher getLx(): 2 needs 1, 5 needs 2, 10 needs 3, 50 needs 4
                    // and 100 needs 5. For example, 10 with getLx() of 2 shows the prompt, while
                    // 10 with getLx() of 3 shows the confirmation.
                    switch ((int) selectedMoney) {
                        case 2:
                            if (MyUserInfoParams.getInstance().getLx() < 1) {
                                showLoginPromptDialog("连续签到满7天才可提现", "去签到", 2);
                            } else {
                                showTixianOkDialog();
                            }
                            break;
                        case 5:
                            if (MyUserInfoParams.getInstance().getLx() < 2) {
                                showLoginPromptDialog("连续签到满7天才可提现", "去签到", 2);
                            } else {
                                showTixianOkDialog();
                            }

                            break;
                        case 10:
                            if (MyUserInfoParams.getInstance().getLx() < 3) {
                                showLoginPromptDialog("连续签到满7天才可提现", "去签到", 2);
                            } else {
                                showTixianOkDialog();
                            }

                            break;
                        case 50:
                            if (MyUserInfoParams.getInstance().getLx() < 4) {
                                showLoginPromptDialog("连续签到满7天才可提现", "去签到", 2);
                            } else {
                                showTixianOkDialog();
                            }
                            break;
                        case 100:
                            if (MyUserInfoParams.getInstance().getLx() < 5) {
                                showLoginPromptDialog("连续签到满7天才可提现", "去签到", 2);
                            } else {
                                showTixianOkDialog();
                            }
                            break;

                        default:
                            showTixianOkDialog();
                            break;

                    }


                }
                break;
            case R.id.tx_wx_ps_new:
                // The dialog is built only while a host activity is attached and not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    GameStateDialog.Builder(getActivity())
                            .setMessage(getResources().getString(R.string.tixian_ruler_tip))
                            .setTitle(getResources().getString(R.string.my_gzh))
                            .build()
                            .shown();
                }
                break;
        }
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public void onWxTokenRefreshed(String accessToken, String openId) {
        // Stores the refreshed WeChat access token and openId in preferences, creating the manager
        // if needed.
        if (wxPrefManager == null) {
            wxPrefManager = new WxSharedPrefManager(getActivity());
        }
        wxPrefManager.setWxAccessToken(accessToken);
        wxPrefManager.setWxOpenId(openId);
    }

    /**
     * 用保存的refresh_token刷新微信授权
     */
    @Override
    public void refreshWxToken() {
        if (wxPrefManager == null) {
            wxPrefManager = new WxSharedPrefManager(getActivity());
        }
        // Sends the grant type "refresh_token" to the presenter, together with the saved refresh
        // token and openId.
        presenter.refreshWxToken("YOUR_WX_APP_ID", "refresh_token", wxPrefManager.getWxRefreshToken(), wxPrefManager.getWxOpenId());
    }


    /**
     * 提现申请条件不满足提示
     *
     */
    @Override
    public void showTixianNoOkDialog(String s) {
        // This method and showLoginPromptDialog share the tixianNoOkDialog field. Any instance
        // still showing is dismissed first, so at most one of these dialogs is open.
        if (tixianNoOkDialog != null && tixianNoOkDialog.isShowing()) {
            tixianNoOkDialog.dismiss();
        }
        tixianNoOkDialog = TiXianNoOkDialog.Builder(getActivity())
                .setMessage(s)
                .setOnConfirmClickListener(new TixianNoOkConfirmListener(this))
                .build()
                .shown();
    }

    @Override
    public void showToast(String s) {
        // Shows the message centered on screen for 3500 ms.
        ToastUtils.show(getActivity(), s, 3500, Gravity.CENTER);
    }

    /**
     * 展示金额提现
     */
    public final void showTixianOkDialog() {
        // The message uses float formatting, so a selection of 10 reads "提现10.0元". Both the
        // confirm and cancel listeners receive this fragment.
        tixianOkDialog = TiXianOkDialog.Builder(getActivity())
                .setMyDou("提现" + selectedMoney + "元")
                .setOnConfirmClickListener(new TixianOkConfirmListener(this))
                .setOnCancelClickListener(new TixianOkCancelListener(this))
                .build()
                .shown();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoginService(LoginServiceBean msg) {
        // Two checks run independently. With a token, user info is requested with false. With an
        // openId and a saved refresh token, a second request is sent with true, so one event can
        // trigger both requests.
        if (msg.isLogin()) {
            if (!TextUtils.isEmpty(AppConfig.token)) {
                LogUtils.log("btn_wx_login APP token: ***");
                presenter.requestUserInfo(AppConfig.token, false);
            }

            if (!TextUtils.isEmpty(MyUserInfoParams.oppenId)) {
                LogUtils.log("我来到了initView");
                if (wxPrefManager == null) {
                    wxPrefManager = new WxSharedPrefManager(getContext());
                }
                LogUtils.log("wxSharePreferManager.getWxRefrshToken(): "
                        + (TextUtils.isEmpty(wxPrefManager.getWxRefreshToken()) ? "" : "***"));
                if (!TextUtils.isEmpty(wxPrefManager.getWxRefreshToken())) {
                    presenter.requestUserInfo(AppConfig.token, true);
                } else {
                    LogUtils.log("重新注册请求登陆收钱");
                    // With no refresh token saved, isFirst is reset and a Boolean true is posted,
                    // the same event the login button sends.
                    App.isFirst.set(false);
                    EventBus.getDefault().post(true);
                }

            }

        }
    }

    /**
     * 微信登录完成后 显示微信昵称、头像和用户id
     * @param mOnWxAuthResult
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoginWx(LoginWxBean mOnWxAuthResult) {
        // The event is ignored when it does not report a login.
        if (mOnWxAuthResult.isLogin()) {
            LogUtils.log("我收到已经登陆的通知");
            loginLayout.setVisibility(View.VISIBLE);
            exitText.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.GONE);
            if (wxPrefManager == null) {
                wxPrefManager = new WxSharedPrefManager(getActivity());
            }

            // An event that carries a nickname persists the nickname and icon. An event without
            // one is filled in from preferences, so the lines below have values either way.
            if (!TextUtils.isEmpty(mOnWxAuthResult.getNickName())) {
                wxPrefManager.setNickName(mOnWxAuthResult.getNickName());
                wxPrefManager.setIcon(mOnWxAuthResult.getIcon());
                MyUserInfoParams.getInstance().setUser_icon(mOnWxAuthResult.getIcon());
            } else {
                mOnWxAuthResult.setNickName(wxPrefManager.getNickName());
                mOnWxAuthResult.setIcon(wxPrefManager.getIcon());
            }

            // updateUserIcon receives the stored icon. After the first branch above, this equals
            // the event's icon.
            presenter.updateUserIcon(wxPrefManager.getIcon());
            Glide.with(getContext()).load(mOnWxAuthResult.getIcon()).into(userIcon);
            txUserName.setText(mOnWxAuthResult.getNickName());

            // A stored user id is reused. When none is stored, four random characters are prefixed
            // to the user's id and saved, so the same id shows until logout clears it.
            String userid = wxPrefManager.getUserId();
            if (TextUtils.isEmpty(userid)) {
                userid = RandomUtils.randomString(4) + MyUserInfoParams.getInstance().getId();
                wxPrefManager.setUserId(userid);
            }

            text_userid.setText(getResources().getString(R.string.my_uid) + userid);
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    /**
     * 提现成功提交
     */
    @Override
    public void onTixianSubmitted(String money) {
        // The counter is incremented before the buttons are updated, so this withdrawal already
        // counts. The money value is shown as the balance and afterwards stored as treasureB.
        MyUserInfoParams.tixianNum++;
        updateWithdrawButtons(MyUserInfoParams.tixianNum, money);

        GameAdverBackDialog.Builder(getContext())
                .setMessage("提现已提交")
                .setTitle("预计48小时内到账微信钱包，请耐心等待！")
                .setTitleTextSize(18)
                .setRightButtonText("确定")
                .setHouZhui("-1")
                .setOnConfirmClickListener(new TixianSubmittedConfirmListener(this))
                .build()
                .shown();

        MyUserInfoParams.treasureB = String.valueOf(money);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myFragInfoRefreshBean(MyFragInfoRefreshBean msg) {
        // The event's money becomes the balance before it is displayed.
        MyUserInfoParams.treasureB = msg.getMoney();
        myMoney.setText(String.valueOf(MyUserInfoParams.treasureB));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyMoney(RefreshMyMoneyBean msg) {
        // Redisplays the current treasureB without changing it.
        myMoney.setText(String.valueOf(MyUserInfoParams.treasureB));
    }

    /**
     * clickAction is passed to TixianNoOkActionListener. The withdraw flow always passes 2.
     */
    public void showLoginPromptDialog(String message, String buttonText, int clickAction) {
        if (tixianNoOkDialog != null && tixianNoOkDialog.isShowing()) {
            tixianNoOkDialog.dismiss();
        }
        tixianNoOkDialog = TiXianNoOkDialog.Builder(getActivity())
                .setMessage(message)
                .setButtonInfo(buttonText)
                .setOnConfirmClickListener(new TixianNoOkActionListener(this, clickAction))
                .build()
                .shown();
    }

    /**
     * Greys out the background and text and blocks selection. enableButton restores the background
     * and the enabled flag but leaves the text color as set here.
     */
    public void disableButton(RadioButton rb) {
        rb.setBackground(getResources().getDrawable(R.drawable.shape_radio_line_disabled));
        rb.setTextColor(getResources().getColor(R.color.detail_money));
        rb.setEnabled(false);
    }

    public void enableButton(RadioButton rb) {
        rb.setEnabled(true);
        rb.setBackground(getResources().getDrawable(R.drawable.shape_radio_line));
    }

    /**
     * Each withdrawal count retires more of the first three amounts. Count 1 disables rb1, count 2
     * disables rb1 and rb2, and count 3 disables rb1 to rb3. Counts above 3 change nothing, and
     * rb4 to rb6 are never touched here. myMoney shows the money argument in every case.
     */
    @Override
    public void updateWithdrawButtons(int tixianNum, String money) {
        myMoney.setText(money);
        LogUtils.log("提现number: " + tixianNum + "   MyUserInfoParams.getInstance().isNewUser(): " + MyUserInfoParams.getInstance().isNewUser());
        // 按已提现次数禁用金额选项
        switch (tixianNum) {
            case 0:
                // At count 0, rb1 stays selectable only for a new user. rb2 and rb3 are
                // re-enabled.
                if (!MyUserInfoParams.getInstance().isNewUser()) {
                    disableButton(rb1);
                    rb1_text.setVisibility(View.INVISIBLE);
                } else {
                    enableButton(rb1);
                }
                enableButton(rb2);
                enableButton(rb3);
                break;
            case 1:
                disableButton(rb1);
                rb1_text.setVisibility(View.INVISIBLE);
                break;
            case 2:
                disableButton(rb1);
                disableButton(rb2);
                rb1_text.setVisibility(View.INVISIBLE);
                rb2_text.setVisibility(View.INVISIBLE);
                break;
            case 3:
                disableButton(rb1);
                disableButton(rb2);
                disableButton(rb3);
                rb1_text.setVisibility(View.INVISIBLE);
                rb2_text.setVisibility(View.INVISIBLE);
                break;

        }
    }

    @Override
    public void onLogout() {
        // Re-requests user info with false when a token is present, and does nothing otherwise.
        if (!TextUtils.isEmpty(AppConfig.token)) {
            presenter.requestUserInfo(AppConfig.token, false);
        }
    }

    public final void showBannerAd(ViewGroup bannerContainer) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (bannerAd != null) {
                // Destroying the previous ad first keeps only one live BannerAd when this method
                // is called again.
                bannerAd.destroy();
            }

            // The host must be MainActivity, or the cast throws. Width is screen width minus twice
            // padding_16dp, for example 1080 − 2×48 = 984 px.
            bannerAd = new BannerAd(bannerContainer, getActivity(),
                    ((MainActivity) getActivity()).getAdManager(),
                    "22",
                    (int) (App.getScreenWidth() - getResources().getDimension(R.dimen.padding_16dp) * 2),
                    0,
                    true,
                    presenter);

        }

    }

    @Override
    public void initView() {
        // Sets the title and balance first, then the banner, the function list and finally the
        // amount group's listener.
        setTitle(R.string.my_money);
        myMoney.setText(String.valueOf(MyUserInfoParams.treasureB));
        showBannerAd(frameLayout);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(layoutManager);
        List<FunctionItem> mlist = new ArrayList<>();
        for (int i = 0; i < iconResIds.length; i++) {
            MyFRFunctionHolder holder = new MyFRFunctionHolder();
            holder.setF_icon(iconResIds[i]);
            // Each item's address is H5_URL followed by urls[i]. With one icon, only urls[0] is
            // used.
            holder.setUrl(HttpConstant.H5_URL + urls[i]);
            holder.setF_name(getResources().getString(titleResIds[i]));
            mlist.add(holder);
        }

        adapter = new MyRevAdapter(mlist, getContext());
        // Every item opens CallUsActivity, whatever its position or stored address.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), CallUsActivity.class);
            getContext().startActivity(intent);
        });

        mRecyclerView.setAdapter(adapter);
        // Selection changes in the amount group go to MoneyCheckChangeListener, which receives
        // this fragment.
        mGroup.setMyCheckChangeListener(new MoneyCheckChangeListener(this));

    }

    public MyRevAdapter adapter;

    @Override
    public boolean hasTitleBar() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_my;
    }


    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public boolean isCanRefresh() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.log("MyFragment可见了");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, both withdrawal dialogs are dismissed and the banner is
        // destroyed, each only if it was created.
        if (tixianNoOkDialog != null) {
            tixianNoOkDialog.dismiss();
        }

        if (tixianOkDialog != null) {
            tixianOkDialog.dismiss();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }


    }
}
