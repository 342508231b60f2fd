/*
 * Holds an access token, a refresh token and an openid, all strings.
 */
package com.zalteno.model.bean;

public class WxRefreshTokenBean {
    public String access_token;
    public String refresh_token;
    public String openid;
}
