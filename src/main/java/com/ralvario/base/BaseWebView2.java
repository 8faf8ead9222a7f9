package com.ralvario.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's web view, with DOM storage for its pages. */
public class BaseWebView2 extends WebView {
    public BaseWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setDomStorageEnabled(true);
    }
}
