/*
 * Reads the current screen state straight from the system services, using the same three values
 * StateReceiver writes, and gives the display size in pixels.
 */
package app.base.core.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import app.base.core.state.AppState;

public class DeviceUtils {

    public static int getDeviceState(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (!pm.isInteractive()) {
            return AppState.STATE_SCREEN_OFF;
        }
        // A screen that is on while the keyguard is still locked counts as screen-on. A screen
        // that is on and unlocked counts as user present.
        return km.isKeyguardLocked() ? AppState.STATE_SCREEN_ON : AppState.STATE_USER_PRESENT;
    }

    // {widthPixels, heightPixels}
    public static float[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels, dm.heightPixels};
    }
}
