/*
 * Adds the "my" fragment on a fresh start and listens on EventBus from create to destroy. A posted
 * Boolean starts a WeChat sign-in with three steps. First the auth code is traded for tokens,
 * which are saved. Then those tokens fetch the profile. Finally the openid is traded for the
 * session token. Along the way it posts the profile and then a login-success event. Any failure in
 * the chain shows a single toast.
 */
package com.zalteno.zouzoubai;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import app.core.base.config.AppConfig;
import app.core.base.util.ToastUtils;
import app.core.main.prefs.WxSharedPrefManager;

import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.http.MovieService;
import com.zalteno.baselib.model.MyUserInfoParams;
import com.zalteno.baselib.myapplication.App;
import com.zalteno.zouzoubai.mvp.model.postbean.LoginServiceBean;
import com.zalteno.zouzoubai.mvp.model.postbean.LoginWxBean;
import com.zalteno.zouzoubai.ui.fragments.MyFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import stub.ad.AdManager;
import stub.wx.WxSignIn;

/**
 * Hosts the "my" screen and signs in with WeChat when it asks to.
 */
public class MainActivity extends FragmentActivity {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A restored instance already has the fragment back from saved state, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MyFragment.newInstance("my"))
                    .commit();
        }
        // Unregistered before super.onDestroy, so no event reaches a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public AdManager getAdManager() {
        return AdManager.get();
    }

    // MyFragment posts true to start login: WeChat's code -> its tokens -> the profile -> our token.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRequest(Boolean start) {
        String code = WxSignIn.sendAuth();
        // A null code ends the sign-in quietly, with no toast.
        if (code == null) {
            return;
        }
        MovieService service = HttpMethod.getService();
        WxSharedPrefManager prefs = new WxSharedPrefManager(this);
        // Each step runs only after the one before succeeds. The first error skips the rest and
        // reaches the toast.
        service.getWxAccessToken(WX_APP_ID, WX_APP_SECRET, code, "authorization_code")
                .flatMap(token -> {
                    prefs.setWxAccessToken(token.access_token);
                    prefs.setWxRefreshToken(token.refresh_token);
                    prefs.setWxOpenId(token.openid);
                    // The openid is kept in the static field because the third step reads it from
                    // there.
                    MyUserInfoParams.oppenId = token.openid;
                    return service.getWxUserInfo(token.access_token, token.openid, "zh_CN");
                })
                .flatMap(info -> {
                    // Posted from the io thread, before the session token exists.
                    EventBus.getDefault().post(new LoginWxBean(true, info.nickname, info.headimgurl));
                    return service.getToken(HttpMethod.toBody(Collections.singletonMap("openid", MyUserInfoParams.oppenId)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The token is set before the success event, so listeners already see it.
                    AppConfig.token = result.data.token;
                    ((App) getApplication()).setLoggedIn(true);
                    EventBus.getDefault().post(new LoginServiceBean(true));
                }, e -> ToastUtils.show(this, e.toString(), 2000, Gravity.CENTER));
    }
}
