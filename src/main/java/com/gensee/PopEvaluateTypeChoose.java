/*
 * Builds a bottom popup in code, with a label and a five-star rating for each entry of TYPES, all
 * starting at five stars. Submit turns the ratings into EvaluateInfo items in TYPES order, hands
 * them to the listener and closes the popup. Showing the popup and every way of closing it are
 * reported to the listener through show and dismiss.
 */
package com.gensee;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralvario.info.EvaluateInfo;

import java.util.ArrayList;

/** The evaluation popup: a level for each of four aspects of the class, then submit. */
public class PopEvaluateTypeChoose {
    public static final String[] TYPES = {"知识掌握", "教学方法", "情感态度", "学习效果"};
    private final Activity activity;
    private final OnPopClickListener listener;
    private final PopupWindow window;
    /**
     * Holds one rating bar per entry of TYPES at the same index, so the names and the collected
     * list line up.
     */
    private final RatingBar[] ratings = new RatingBar[TYPES.length];

    public interface OnPopClickListener {
        void onItemClick(int position, ArrayList<EvaluateInfo> list);

        void show();

        void dismiss();
    }

    public PopEvaluateTypeChoose(Activity activity, final OnPopClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < TYPES.length; i++) {
            TextView name = new TextView(activity);
            name.setText(TYPES[i]);
            content.addView(name);
            ratings[i] = new RatingBar(activity);
            ratings[i].setNumStars(5);
            // Step 1 keeps ratings whole, so the int cast at submit loses nothing: four full stars
            // give 4.
            ratings[i].setStepSize(1);
            ratings[i].setRating(5);
            content.addView(ratings[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Button submit = new Button(activity);
        submit.setText("提交评价");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<EvaluateInfo> list = new ArrayList<>();
                for (int i = 0; i < TYPES.length; i++) {
                    list.add(new EvaluateInfo(TYPES[i], (int) ratings[i].getRating()));
                }
                // The position is always 0; the ratings travel in the list.
                listener.onItemClick(0, list);
                window.dismiss();
            }
        });
        content.addView(submit);
        // The popup is focusable and has a background set, so a touch outside it or the back key
        // dismisses it, which also fires the dismiss listener.
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismiss();
            }
        });
    }

    public void show() {
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        listener.show();
    }
}
