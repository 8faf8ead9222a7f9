package com.ralvario.activity.jump;

import android.app.Activity;
import android.content.Intent;

import com.ralvario.main.MainActivity;
import com.ralvario.main.SubjectActivity;

/** Where the app's screens are opened from. */
public class Jump {
    /** isBack: the picker returns to its caller instead of opening the main screen. */
    public static void jumpSubJectActivity(Activity activity, boolean isBack) {
        activity.startActivity(new Intent(activity, SubjectActivity.class).putExtra("isBack", isBack));
    }

    public static void jumpMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
