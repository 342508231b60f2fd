/*
 * An EventBus event with the balance as text; MyFragment shows it and stores it in
 * MyUserInfoParams.treasureB.
 */
package com.zalteno.zouzoubai.mvp.model.postbean;

// Posted with a new balance.
public class MyFragInfoRefreshBean {
    public String money;

    public MyFragInfoRefreshBean(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
