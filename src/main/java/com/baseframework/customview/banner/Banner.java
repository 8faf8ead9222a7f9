package com.baseframework.customview.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner area of the My page. */
public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
