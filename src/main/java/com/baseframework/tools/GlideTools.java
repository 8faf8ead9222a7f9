/*
 * isGif lowercases the URL, cuts it at the first '?' and looks for a .gif ending, so "a/B.GIF?v=1"
 * gives true.
 */
package com.baseframework.tools;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideTools {
    public static boolean isGif(String url) {
        return url != null && url.toLowerCase().split("\\?")[0].endsWith(".gif");
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
