/*
 * Listens for screen-on, screen-off and unlock broadcasts through a StateReceiver that carries the
 * rouse callback given at construction. start casts its context to App and keeps the receiver
 * there, so it must be handed the App instance itself.
 */
package app.base.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.base.core.state.StateReceiver;

import com.zalteno.baselib.myapplication.App;

/**
 * Watches the screen state and hands USER_PRESENT to the rouse callback.
 */
public class AppMonitor {

    public setRouse callback;

    public AppMonitor(setRouse callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        StateReceiver receiver = new StateReceiver(callback);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
        ((App) context).receiver = receiver;
    }

    public interface setRouse {
        void onRouse();
    }
}
