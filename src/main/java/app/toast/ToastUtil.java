package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short notices as toasts.
 */
public final class ToastUtil {
    /**
     * Only static helpers are used, so no instance is ever made.
     */
    private ToastUtil() {
    }

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
