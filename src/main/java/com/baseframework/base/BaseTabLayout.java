/*
 * Shows a row of equal-width text tabs that stays in step with a ViewPager. setSimpleViewPager
 * stores the pager and the listener and subscribes to page changes; addCustomTab reads the pager,
 * so it must be called after that. A tap on tab i sets page i, and the pager reports the page
 * change. select then marks tab i as selected, recolors every tab and hands that tab to the
 * listener.
 */
package com.baseframework.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** A row of text tabs that follows a ViewPager: a tap selects its page, the selected tab is marked. */
public class BaseTabLayout extends LinearLayout {
    private ViewPager pager;
    private OnSimpleListener listener;

    public interface OnSimpleListener {
        void onTabSelected(Object currentView, int position);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSimpleViewPager(ViewPager pager, OnSimpleListener listener) {
        this.pager = pager;
        this.listener = listener;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void addCustomTab(String text) {
        // The new tab's index becomes its page: the third tab added captures 2 and selects page 2.
        final int position = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the row.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Marks the new tab at once, so a tab added while its page is already current shows as
        // selected.
        select(pager.getCurrentItem());
    }

    public int getTabCount() {
        return getChildCount();
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFF1E6FD9 : 0xFF666666);
        }
        // There may be fewer tabs than pages. With two tabs and page 2 current, the colors are
        // reset but the listener is not called.
        if (position < getChildCount()) {
            listener.onTabSelected(getChildAt(position), position);
        }
    }
}
