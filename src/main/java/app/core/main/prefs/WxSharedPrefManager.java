/*
 * Wraps the private "wx" preferences. Every setter writes asynchronously with apply. Every string
 * getter answers an empty string for a key that was never written, so callers cannot tell an unset
 * value from one set to empty.
 */
package app.core.main.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The WeChat sign-in and the user's profile, kept across starts.
 */
public class WxSharedPrefManager {

    public SharedPreferences sp;

    public WxSharedPrefManager(Context context) {
        sp = context.getSharedPreferences("wx", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply returns at once and writes to disk in the background, but a read right after
        // already sees the new value in memory.
        sp.edit().putString(key, value).apply();
    }

    public void setWxAccessToken(String token) {
        put("access_token", token);
    }

    public void setWxRefreshToken(String token) {
        put("refresh_token", token);
    }

    public String getWxRefreshToken() {
        return sp.getString("refresh_token", "");
    }

    public void setWxOpenId(String openId) {
        put("openid", openId);
    }

    public String getWxOpenId() {
        return sp.getString("openid", "");
    }

    public void setNickName(String nickName) {
        put("nickname", nickName);
    }

    public String getNickName() {
        return sp.getString("nickname", "");
    }

    public void setIcon(String icon) {
        put("icon", icon);
    }

    public String getIcon() {
        return sp.getString("icon", "");
    }

    public void setUserId(String userId) {
        put("user_id", userId);
    }

    public String getUserId() {
        return sp.getString("user_id", "");
    }

    public void setLogin(boolean login) {
        // Stored as a boolean, unlike the other keys, which are all strings.
        sp.edit().putBoolean("login", login).apply();
    }
}
