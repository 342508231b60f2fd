/*
 * An EventBus event holding the login flag, the WeChat nickname and an icon string. The name and
 * icon stay mutable after posting, so later subscribers to the same instance see any change.
 */
package com.zalteno.zouzoubai.mvp.model.postbean;

// Posted when WeChat has given the user's profile.
public class LoginWxBean {
    public boolean login;
    public String nickName;
    public String icon;

    public LoginWxBean(boolean login, String nickName, String icon) {
        this.login = login;
        this.nickName = nickName;
        this.icon = icon;
    }

    public boolean isLogin() {
        return login;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
