package com.zalteno.zouzoubai.mvp.model.postbean;

// Posted when the cached balance changed.
public class RefreshMyMoneyBean {
}
