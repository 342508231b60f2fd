/*
 * End-to-end tests of the WeChat login on the main screen. open() registers answers for each
 * OAuth, token and user endpoint, then starts the activity. The first test follows a login click
 * through the code, the access token, the profile, the server token and the avatar upload. The
 * second posts LoginServiceBean and checks the token refresh and the return to a fresh login.
 */
package com.zalteno.zouzoubai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.base.config.AppConfig;
import app.core.main.prefs.WxSharedPrefManager;

import com.zalteno.baselib.model.MyUserInfoParams;
import com.zalteno.zouzoubai.mvp.model.postbean.LoginServiceBean;
import com.zalteno.zouzoubai.ui.fragments.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import stub.wx.WxSignIn;

public class LoginTest extends AppHost {
    public MainActivity activity;
    public MyFragment fragment;
    public WxSharedPrefManager prefs;

    @Before
    public void open() {
        answer("sns/oauth2/access_token", "{\"access_token\":\"A\",\"refresh_token\":\"R\",\"openid\":\"O\"}");
        // The avatar URL points back at the mock server, so fetching that image gets the default
        // answer.
        answer("sns/userinfo", "{\"nickname\":\"Nick\",\"headimgurl\":\"" + server.url("/icon.png") + "\"}");
        answer("user/getToken", "{\"code\":200,\"data\":{\"token\":\"T\"}}");
        answer("user/getUser", "{\"code\":200,\"data\":{\"id\":42,\"money\":\"5\",\"tixianNum\":1}}");
        answer("sns/oauth2/refresh_token", "{\"access_token\":\"A2\",\"openid\":\"O2\"}");
        // This field is static, so it is reset before each test; with null, a login click produces
        // no code.
        WxSignIn.code = null;
        activity = start();
        fragment = (MyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        prefs = new WxSharedPrefManager(activity);
    }

    @Test
    public void loginFetchesTheProfileAndTheToken() throws Exception {
        activity.findViewById(R.id.login).performClick();
        idle();
        // Without a code, the click sends no request at all.
        assertEquals(0, requests.size());

        WxSignIn.code = "C";
        activity.findViewById(R.id.login).performClick();
        // Login takes several requests in a row; waiting for isLoggedIn keeps the checks from
        // running too early.
        waitUntil(app::isLoggedIn);
        assertEquals("/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=C&grant_type=authorization_code",
                request("sns/oauth2/access_token").getPath());
        assertEquals("/sns/userinfo?access_token=A&openid=O&lang=zh_CN", request("sns/userinfo").getPath());
        // The server token call sends the openid from the access-token answer.
        assertEquals("{\"openid\":\"O\"}", request("user/getToken").getBody().readUtf8());
        assertTrue(request("user/updateHeadImg").getBody().readUtf8().contains("icon.png"));
        assertEquals("T", AppConfig.token);
        assertEquals("Nick", fragment.txUserName.getText().toString());
        // The user ID text has the prefix, then four letters or digits, then digits; the test
        // checks the shape, not the value.
        assertTrue(fragment.text_userid.getText().toString().matches("用户ID：[A-Za-z0-9]{4}\\d+"));
        assertEquals("R", prefs.getWxRefreshToken());
        assertEquals("O", MyUserInfoParams.oppenId);
    }

    @Test
    public void loginStateRefreshesTheUserAndTheWxToken() throws Exception {
        AppConfig.token = "T";
        MyUserInfoParams.oppenId = "O";
        prefs.setWxRefreshToken("R");
        // With a token, an openid and a refresh token stored, the event refreshes the WeChat token
        // rather than starting a new login.
        EventBus.getDefault().post(new LoginServiceBean(true));
        assertEquals("/sns/oauth2/refresh_token?appid=YOUR_WX_APP_ID&grant_type=refresh_token&refresh_token=R",
                request("sns/oauth2/refresh_token").getPath());
        waitUntil(() -> "O2".equals(prefs.getWxOpenId()));
        // The access token and openid from the refresh answer replace the stored ones.
        assertEquals("A2", prefs.sp.getString("access_token", ""));
        // The balance shown comes from the getUser answer, "5".
        assertEquals("5", fragment.myMoney.getText().toString());
        assertEquals(42, MyUserInfoParams.getInstance().getId());

        // An openid without a refresh token asks for the login again.
        prefs.setWxRefreshToken("");
        WxSignIn.code = "C";
        EventBus.getDefault().post(new LoginServiceBean(true));
        request("sns/oauth2/access_token");
    }
}
