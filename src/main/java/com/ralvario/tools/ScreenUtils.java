/*
 * Static helpers for screen size and orientation; each one reads or changes the given activity's
 * resources, configuration or window.
 */
package com.ralvario.tools;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    /** Width and height of the screen held upright. */
    public static int[] getNormalWH(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The smaller side comes first and the larger second, so a 1920x1080 landscape screen
        // gives [1080, 1920], the same as in portrait.
        return new int[]{Math.min(metrics.widthPixels, metrics.heightPixels), Math.max(metrics.widthPixels, metrics.heightPixels)};
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setPortrait(Activity activity) {
        // Only requests portrait; reSetStatusBar reads the configuration, so it reflects the
        // change only after it is applied.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Full screen in landscape; the status bar back in portrait. */
    public static void reSetStatusBar(Activity activity) {
        // Depends on the current configuration, so call it after an orientation change has taken
        // effect.
        if (isLandscape(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
