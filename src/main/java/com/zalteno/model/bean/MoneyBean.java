/*
 * Carries a money amount as a string, just as it arrives.
 */
package com.zalteno.model.bean;

public class MoneyBean {
    public String money;
}
