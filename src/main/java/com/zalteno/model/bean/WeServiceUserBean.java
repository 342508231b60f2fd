/*
 * The user record from the server; MyPresenter copies its fields into MyUserInfoParams.
 */
package com.zalteno.model.bean;

public class WeServiceUserBean {
    public int id;
    public int lx;
    public boolean newUser;
    public String money;
    public int tixianNum;
    public boolean iscan_exc;
}
