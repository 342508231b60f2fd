/*
 * The "my" screen's side of MyPresenter: balance and withdrawal updates, WeChat token steps,
 * dialogs and toasts.
 */
package app.core.main.mvp.view;

import app.base.core.view.BaseView;

public interface MyView extends BaseView {
    void updateWithdrawButtons(int tixianNum, String money);

    void refreshWxToken();

    void onWxTokenRefreshed(String accessToken, String openId);

    void onTixianSubmitted(String money);

    void showTixianNoOkDialog(String s);

    void showToast(String s);

    void onLogout();
}
