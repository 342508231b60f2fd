/*
 * Shared screen state, holding one of the three constants and written by StateReceiver. It starts
 * at 0, the screen-off value.
 */
package app.base.core.state;

import java.util.concurrent.atomic.AtomicInteger;

public class AppState {
    public static final int STATE_SCREEN_OFF = 0;
    public static final int STATE_SCREEN_ON = 1;
    public static final int STATE_USER_PRESENT = 2;

    public static AtomicInteger deviceState = new AtomicInteger();
}
