/*
 * Static session token shared by the request builders; it is null until set.
 */
package app.core.base.config;

public class AppConfig {
    // The server's token, set on login.
    public static String token;
}
