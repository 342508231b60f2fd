/*
 * A model class with no fields or methods.
 */
package com.zalteno.model.bean;

public class XddHomeXHBean {
}
