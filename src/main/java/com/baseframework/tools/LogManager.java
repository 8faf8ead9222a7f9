/*
 * Logs error-level messages under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.baseframework.tools;

import android.util.Log;

public class LogManager {
    private static final String TAG = "ralvario";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
