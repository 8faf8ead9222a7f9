/*
 * Maps the device tilt, which the orientation listener reports in degrees, to a requested screen
 * orientation on the activity passed to the constructor. Readings between the bands match no
 * branch, so the screen keeps its last orientation there.
 */
package com.ralvario.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/** Turns the screen with the device: landscape near 90 and 270 degrees, portrait near 0. */
public class CLOrientationDetector extends OrientationEventListener {
    private final Activity activity;

    public CLOrientationDetector(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The listener reports ORIENTATION_UNKNOWN when the device lies flat, and the method
        // ignores that reading.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // All bounds are exclusive. A reading of 75 requests reverse landscape. A reading of 45,
        // 180 or 315 matches nothing and changes nothing.
        if (orientation > 60 && orientation < 120) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation > 240 && orientation < 300) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation < 30 || orientation > 330) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
