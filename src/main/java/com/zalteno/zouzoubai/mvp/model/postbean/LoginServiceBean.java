/*
 * An EventBus event; posting it with true makes MyFragment refresh the user and the WeChat token.
 */
package com.zalteno.zouzoubai.mvp.model.postbean;

// Posted when the server has given a token.
public class LoginServiceBean {
    public boolean login;

    public LoginServiceBean(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
