/*
 * Carries one token string, read by MainActivity after login.
 */
package com.zalteno.model.bean;

public class TokenBean {
    public String token;
}
