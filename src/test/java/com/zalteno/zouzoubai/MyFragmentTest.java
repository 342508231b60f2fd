/*
 * Tests the wallet fragment inside MainActivity. They cover its first views, the withdrawal rules
 * and confirmation, the tiers for each withdrawal count, logout, balance events, dialogs and
 * links, the banner ad and the logout callback. The helpers click a view or a view in the latest
 * dialog and then drain the main looper, so each step sees the UI after posted work has run.
 * Balances and sign-in days are set through MyUserInfoParams statics, which AppHost resets before
 * every test.
 */
package com.zalteno.zouzoubai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.core.base.config.AppConfig;
import app.core.main.prefs.WxSharedPrefManager;

import com.zalteno.baselib.model.MyUserInfoParams;
import com.zalteno.zouzoubai.mvp.model.postbean.MyFragInfoRefreshBean;
import com.zalteno.zouzoubai.mvp.model.postbean.RefreshMyMoneyBean;
import com.zalteno.zouzoubai.ui.fragments.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyFragmentTest extends AppHost {
    public MainActivity activity;
    public MyFragment fragment;

    @Before
    public void open() {
        activity = start();
        fragment = (MyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Drains the work posted during start-up so the first assertions see the finished views.
        idle();
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    public static String dialogText(int id) {
        // Reads the most recently shown dialog, which may already be dismissed; tests check
        // isShowing on their own.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    public static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    // Checks the amount with the given sign-in days and asks to withdraw it.
    public void withdraw(View amount, int lx) {
        // lx is the day count the rules check: rb1 passes with 0, rb4 fails with 2 and passes with
        // 3, and rb5 passes with 4.
        MyUserInfoParams.getInstance().lx = lx;
        click(amount);
        // An amount must be checked before takeMoney; otherwise only a toast asks for a choice.
        click(fragment.takeMoney);
    }

    @Test
    public void screenOpensWithTitleBalanceBannerAndHelpRow() {
        assertEquals("我的钱包", fragment.titleView.getText().toString());
        assertEquals("0", fragment.myMoney.getText().toString());
        // The banner is the first child of frameLayout, and its text carries ad code 22, which is
        // also sent when it is clicked.
        assertEquals("AD 22", ((TextView) fragment.frameLayout.getChildAt(0)).getText().toString());
        assertEquals("帮助与客服", ((TextView) fragment.mRecyclerView.getChildAt(0).findViewById(R.id.f_name)).getText().toString());
        assertEquals("100元", fragment.rb6.getText().toString());
    }

    @Test
    public void withdrawRules() {
        click(fragment.takeMoney);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        // The balance is checked before the day count: with a balance of "1" and 5 days, the
        // balance message comes first.
        MyUserInfoParams.treasureB = "1";
        withdraw(fragment.rb2, 5);
        assertEquals("余额不足", dialogText(R.id.dialog_message));

        // With a balance of 100 but no days, the sign-in dialog appears; its confirm button sets
        // pendingNumber to 2.
        MyUserInfoParams.treasureB = "100";
        withdraw(fragment.rb2, 0);
        assertEquals("连续签到满7天才可提现", dialogText(R.id.dialog_message));
        assertEquals("去签到", dialogText(R.id.dialog_confirm));
        clickDialog(R.id.dialog_confirm);
        assertEquals(2, fragment.pendingNumber);

        // With iscan_exc false, as AppHost resets it, enough days still run into the once-a-day
        // rule.
        withdraw(fragment.rb4, 5);
        assertEquals("一天只能兑换一次", dialogText(R.id.dialog_message));

        MyUserInfoParams.iscan_exc = true;
        // With iscan_exc true, rb4 still needs more days than 2.
        withdraw(fragment.rb4, 2);
        assertEquals("连续签到满7天才可提现", dialogText(R.id.dialog_message));
        withdraw(fragment.rb1, 0);
        // The amount appears with one decimal place, so rb1 shows 1.0.
        assertEquals("提现1.0元", dialogText(R.id.dialog_message));
        withdraw(fragment.rb6, 5);
        assertEquals("提现100.0元", dialogText(R.id.dialog_message));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the confirmation, and nothing is sent to any ex_change path.
        clickDialog(R.id.dialog_cancel);
        assertFalse(confirm.isShowing());
        assertEquals(0, count("ex_change"));
    }

    @Test
    public void confirmedWithdrawalIsSubmitted() throws Exception {
        answer("ex_change/money_ex_change", "{\"code\":200,\"data\":{\"money\":\"90\"}}");
        MyUserInfoParams.treasureB = "100";
        MyUserInfoParams.iscan_exc = true;
        withdraw(fragment.rb4, 3);
        assertEquals("提现10.0元", dialogText(R.id.dialog_message));
        clickDialog(R.id.dialog_confirm);
        // The request carries the chosen amount as text, "10.0".
        assertTrue(request("ex_change/money_ex_change").getBody().readUtf8().contains("\"money\":\"10.0\""));
        // The money in the reply, 90, becomes both the shown balance and treasureB.
        waitUntil(() -> fragment.myMoney.getText().toString().equals("90"));
        assertEquals("提现已提交", dialogText(R.id.dialog_message));
        assertEquals("90", MyUserInfoParams.treasureB);
        // The tier buttons are refreshed after a successful withdrawal.
        assertFalse(fragment.rb1.isEnabled());
        assertTrue(fragment.rb2.isEnabled());

        // A non-200 code shows the server's msg in a dialog.
        answer("ex_change/money_ex_change", "{\"code\":403,\"msg\":\"审核中\"}");
        withdraw(fragment.rb5, 4);
        clickDialog(R.id.dialog_confirm);
        waitUntil(() -> dialogText(R.id.dialog_message).equals("审核中"));
    }

    @Test
    public void tiersFollowTheWithdrawalCount() {
        // Takes the withdrawal count and the balance; with 0 and a user who isn't new, rb1 is
        // disabled and its label hidden.
        fragment.updateWithdrawButtons(0, "5");
        assertEquals("5", fragment.myMoney.getText().toString());
        assertFalse(fragment.rb1.isEnabled());
        assertEquals(View.INVISIBLE, fragment.rb1_text.getVisibility());
        // A new user with no withdrawals gets the first three tiers.
        MyUserInfoParams.getInstance().newUser = true;
        fragment.updateWithdrawButtons(0, "5");
        assertTrue(fragment.rb1.isEnabled() && fragment.rb2.isEnabled() && fragment.rb3.isEnabled());
        // More withdrawals move the first enabled tier up: after 2 it is rb3, after 3 it is rb4.
        fragment.updateWithdrawButtons(2, "5");
        assertFalse(fragment.rb1.isEnabled() || fragment.rb2.isEnabled());
        assertTrue(fragment.rb3.isEnabled());
        assertEquals(View.INVISIBLE, fragment.rb2_text.getVisibility());
        fragment.updateWithdrawButtons(3, "5");
        assertFalse(fragment.rb3.isEnabled());
        assertTrue(fragment.rb4.isEnabled());
    }

    @Test
    public void logoutSwapsTheLayoutsAndForgetsTheUser() {
        WxSharedPrefManager prefs = new WxSharedPrefManager(activity);
        prefs.setWxRefreshToken("R");
        prefs.setUserId("ab12");
        click(activity.findViewById(R.id.tx_login));
        assertEquals(View.VISIBLE, fragment.loginLayout.getVisibility());
        assertEquals(View.GONE, fragment.noLoginLayout.getVisibility());
        // Logout reverses the swap and clears the refresh token, the user id and the login flag
        // stored above.
        click(fragment.exitText);
        assertEquals(View.GONE, fragment.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.noLoginLayout.getVisibility());
        assertEquals("", prefs.getWxRefreshToken());
        assertEquals("", prefs.getUserId());
        assertFalse(prefs.sp.getBoolean("login", true));
    }

    @Test
    public void balanceEventsUpdateTheBalance() {
        // The assertion comes without an idle, so delivery happens inside post on this thread.
        EventBus.getDefault().post(new MyFragInfoRefreshBean("8.8"));
        assertEquals("8.8", fragment.myMoney.getText().toString());
        assertEquals("8.8", MyUserInfoParams.treasureB);
        MyUserInfoParams.treasureB = "9";
        // The event carries nothing, so the fragment reads treasureB again.
        EventBus.getDefault().post(new RefreshMyMoneyBean());
        assertEquals("9", fragment.myMoney.getText().toString());
    }

    @Test
    public void rulesGameAndHelpOpen() {
        click(fragment.tx_wx_ps_new);
        assertEquals("提现规则", dialogText(R.id.dialog_title));
        clickDialog(R.id.dialog_confirm);
        // The confirm button closes the rules dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(fragment.goMoney);
        assertEquals(GameSmashEggActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first row of the function list is the help entry, and clicking it starts
        // CallUsActivity.
        click(fragment.mRecyclerView.getChildAt(0));
        assertEquals(CallUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerClickIsReportedAndTheBannerGoesWithTheFragment() throws Exception {
        View banner = fragment.frameLayout.getChildAt(0);
        click(banner);
        // The click report carries the banner's code, 22.
        assertTrue(request("record/AdvRecord").getBody().readUtf8().contains("\"codeId\":\"22\""));
        controller.pause().stop().destroy();
        controller = null;
        // Destroying the fragment's view also removes the banner from its container.
        assertNull(banner.getParent());
    }

    @Test
    public void logoutCallbackAsksForTheUserOnlyWithAToken() throws Exception {
        answer("user/getUser", "{\"code\":200,\"data\":{\"money\":\"6\"}}");
        // Without a token this call sends nothing; the count below proves only the second call
        // asked for the user.
        fragment.onLogout();
        AppConfig.token = "T";
        fragment.onLogout();
        assertTrue(request("user/getUser").getBody().readUtf8().contains("\"token\":\"T\""));
        assertEquals(1, count("user/getUser"));
    }
}
