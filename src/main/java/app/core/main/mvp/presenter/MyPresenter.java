/*
 * Turns each server call of the "my" screen into a subscription that runs on an io thread and
 * delivers on the main thread. The results go into the shared user params or back to the attached
 * view. Every request body built by body carries the session token plus one field, and failures
 * show the error message as a toast. A view must be attached before any call, since the subscriber
 * and the handlers both read view.
 */
package app.core.main.mvp.presenter;

import app.base.core.presenter.BasePresenter;
import app.core.base.callback.BannerAdCallback;
import app.core.base.config.AppConfig;
import app.core.base.util.LogUtils;
import app.core.main.mvp.view.MyView;

import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.http.myrxsubcribe.MySubscriber;
import com.zalteno.baselib.model.MyUserInfoParams;
import com.zalteno.model.bean.WeServiceUserBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The "my" screen's calls to the server; each answer goes to the view on the main thread.
 */
public class MyPresenter extends BasePresenter<MyView> implements BannerAdCallback {

    /**
     * handleComplete does nothing. The result lambda is the only success path, and errors never
     * reach it.
     */
    public <T> void call(Observable<T> observable, Consumer<T> next) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<T>(view) {
                    @Override
                    public void handleNext(T t) {
                        next.accept(t);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // view is read when the error arrives, not when the call began.
                        MyPresenter.this.view.showToast(e.getMessage());
                    }

                    @Override
                    public void handleComplete() {
                    }
                });
    }

    // A request body of the token and one more field.
    public RequestBody body(String key, String value) {
        // Example: body("money", "1.0") yields a JSON object with the token and the money. A key
        // of "token" would replace the session token.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppConfig.token);
        map.put(key, value);
        return HttpMethod.toBody(map);
    }

    public void requestUserInfo(String token, boolean refreshWx) {
        // Unlike body, this uses the token passed in, not AppConfig's token.
        call(HttpMethod.getService().getUser(HttpMethod.toBody(Collections.singletonMap("token", token))), result -> {
            // A non-200 answer shows its msg and leaves the stored user untouched.
            if (result.code != 200) {
                view.showToast(result.msg);
                return;
            }
            WeServiceUserBean user = result.data;
            MyUserInfoParams params = MyUserInfoParams.getInstance();
            params.id = user.id;
            params.lx = user.lx;
            params.newUser = user.newUser;
            // These three go to static fields and the rest go to the shared instance; money lands
            // in treasureB.
            MyUserInfoParams.iscan_exc = user.iscan_exc;
            MyUserInfoParams.tixianNum = user.tixianNum;
            MyUserInfoParams.treasureB = user.money;
            view.updateWithdrawButtons(user.tixianNum, user.money);
            if (refreshWx) {
                view.refreshWxToken();
            }
        });
    }

    public void refreshWxToken(String appid, String grantType, String refreshToken, String openId) {
        // Only the access token and the openid from the answer reach the view.
        call(HttpMethod.getService().refreshWxToken(appid, grantType, refreshToken),
                bean -> view.onWxTokenRefreshed(bean.access_token, bean.openid));
    }

    public void updateUserIcon(String icon) {
        call(HttpMethod.getService().updateHeadImg(body("headImg", icon)),
                result -> LogUtils.log("updateHeadImg: " + result.code));
    }

    public void requestTixian(float money) {
        // The amount is sent as the text of the float; for example, 0.3f becomes "0.3".
        call(HttpMethod.getService().moneyExchange(body("money", String.valueOf(money))), result -> {
            if (result.code == 200) {
                view.onTixianSubmitted(result.data.money);
            } else {
                view.showTixianNoOkDialog(result.msg);
            }
        });
    }

    @Override
    public void onBannerClick(String codeId) {
        call(HttpMethod.getService().reportAdvClick(body("codeId", codeId)),
                result -> LogUtils.log("AdvRecord: " + result.code));
    }
}
