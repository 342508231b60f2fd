/*
 * A WeChat profile's nickname and head image URL, read during login.
 */
package com.zalteno.model.bean;

public class WxUserInfo {
    public String nickname;
    public String headimgurl;
}
