/*
 * Follows the app's own navigation for up to four screens from the launcher, by opening each
 * intent the current screen started. On the subject screen it picks the chosen subject first. It
 * then relaunches, taps the kept banner, opens what the main screen starts and then settings, and
 * finally a live class, printing the visible text of each screen and of any open dialog. It uses
 * real time and a fixed port, so it is a run to watch, not a test with asserts.
 */
package com.ralvario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.gensee.GenseePlatFormActivity;
import com.ralvario.main.SubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as a user would, under Robolectric: the manifest's launcher activity, against
 * the API server of stubs/ on the port of res/values api_url. Prints each screen and where the
 * app goes next. -Dpick=N picks the Nth subject (default 0).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The port is fixed at 8360, unlike the tests' port 0, so it must match the API URL the
        // app is built with. The finally block stops the server even when a step throws.
        ApiServer server = new ApiServer(8360);
        try {
            Activity screen = launcher();
            // Stops after four hops, or earlier when a screen starts nothing.
            for (int step = 0; step < 4 && screen != null; step++) {
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                screen = open(next);
                print(screen);
                if (screen instanceof SubjectActivity) {
                    ListView list = screen.findViewById(R.id.subject_list);
                    // Integer.getInteger reads the system property "pick" and falls back to 0. An
                    // index beyond the list throws.
                    int pick = Integer.getInteger("pick", 0);
                    System.out.println("-> picks " + list.getAdapter().getItem(pick));
                    list.performItemClick(null, pick, pick);
                }
            }
            settle(screen);
            System.out.println("== launching again");
            // The second launch goes through the manifest's launcher again, which now shows the
            // banner that the main screen kept.
            Activity again = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ralvario"));
            print(again);
            System.out.println("-> taps the launch banner that the main screen kept");
            again.findViewById(R.id.img).performClick();
            // Each open() builds a fresh activity from the intent the previous screen started. A
            // null intent here would throw.
            Activity main = open(shadowOf(again).getNextStartedActivity());
            print(main);
            // Opens whatever the main screen started on creation, lets it settle and prints it.
            print(settle(open(shadowOf(main).getNextStartedActivity())));
            System.out.println("-> taps 设置");
            main.findViewById(R.id.setting).performClick();
            print(settle(open(shadowOf(main).getNextStartedActivity())));
            System.out.println("== a live class from its extras (courseId 1, courseItemId 11)");
            print(settle(open(new Intent(main, GenseePlatFormActivity.class).putExtra("courseId", 1).putExtra("courseItemId", 11).putExtra("isLive", true))));
            // Prints the text of a dialog only if the live screen left one showing, such as a
            // network or countdown prompt.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                StringBuilder text = new StringBuilder();
                collect(dialog.getWindow().getDecorView(), text);
                System.out.println("== dialog" + text);
            }
        } finally {
            server.stop();
        }
    }

    /** The launcher activity of the manifest, run through its countdown. */
    private static Activity launcher() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's launcher activity for the package.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ralvario");
        Activity activity = open(intent);
        print(activity);
        return settle(activity);
    }

    /** Lets 5 s pass, with the server's replies. */
    private static Activity settle(Activity activity) {
        // Fifty rounds of 100 ms of looper time make up the 5 seconds. The 10 ms real sleeps give
        // the server's replies time to arrive.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return activity;
    }

    private static Activity open(Intent intent) throws Exception {
        // Loads the activity class named by the intent's component and runs it through resume. The
        // cast fails for anything that is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getSimpleName());
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println(text);
    }

    /**
     * Walks the views depth-first and appends each non-empty text in brackets. A hidden view skips
     * its whole subtree. A ListView prints its adapter's items instead of its children, so rows
     * not yet laid out still appear.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                text.append(" [").append(list.getAdapter().getItem(i)).append(']');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
