/*
 * A process-wide user record that outlives any screen. The shared instance holds the per-user
 * fields, while the balance, withdrawal count and flags are static.
 */
package com.zalteno.baselib.model;

/**
 * The signed-in user as the server last told it.
 */
public class MyUserInfoParams {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    public static MyUserInfoParams instance = new MyUserInfoParams();

    public static String oppenId = "";
    // The balance, as the server sends it.
    public static String treasureB = "0";
    // Whether a withdrawal is allowed today.
    public static boolean iscan_exc;
    // Withdrawals made so far.
    public static int tixianNum;

    public int id;
    // Days signed in in a row.
    public int lx;
    public boolean newUser;
    public String user_icon;

    public static MyUserInfoParams getInstance() {
        return instance;
    }

    public int getId() {
        return id;
    }

    public int getLx() {
        return lx;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }
}
