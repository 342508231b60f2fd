/*
 * Shows a toast at the given gravity with no offset, mapping a duration in milliseconds onto
 * Toast's two lengths.
 */
package app.core.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    // Toast knows two lengths: over 2000 ms is the long one.
    public static void show(Context context, String text, int durationMs, int gravity) {
        // For example, 2000 gives the short length and 2001 gives the long one.
        Toast toast = Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
