/*
 * Maps each screen broadcast to an AppState value and calls the rouse callback on unlock only.
 * After release nulls the callback, later unlocks still update the state but call nothing.
 */
package app.base.core.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.core.AppMonitor;

public class StateReceiver extends BroadcastReceiver {

    public AppMonitor.setRouse callback;

    public StateReceiver(AppMonitor.setRouse callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions other than these three leave the state unchanged.
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                AppState.deviceState.set(AppState.STATE_SCREEN_OFF);
                break;
            case Intent.ACTION_SCREEN_ON:
                AppState.deviceState.set(AppState.STATE_SCREEN_ON);
                break;
            case Intent.ACTION_USER_PRESENT:
                // The state is set before the callback runs, so the callback already sees
                // USER_PRESENT.
                AppState.deviceState.set(AppState.STATE_USER_PRESENT);
                // Dropped by release when the app terminates.
                if (callback != null) {
                    callback.onRouse();
                }
                break;
        }
    }

    public void release() {
        callback = null;
    }
}
