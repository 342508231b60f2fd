/*
 * Generic answer envelope: a status code, a message and a typed payload in data.
 */
package com.zalteno.model.bean;

// The server's wrapper: code 200 is success.
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
