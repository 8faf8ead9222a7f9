/*
 * Base for the document area of a live or a playback, built in code. It shows a title and a label
 * naming what this window shows; the main instance also gets a bar of back, play/pause, switch and
 * evaluate buttons. Subclasses supply playback through toggle, getDuration and release, and report
 * progress through loaded, guestTimeUp and the OnPlayListener. The switch button only posts
 * live_window_change. The label changes when a live_window_main_doc event carrying a Boolean
 * arrives, which also updates the shared Constant flag.
 */
package com.gensee.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvario.base.BaseActivity;
import com.ralvario.constant.Constant;
import com.ralvario.info.EvenBusInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The document area of a live or playback: the main one (isMain) with its controls, or the
 * teacher's window. Which of the two shows the document follows Constant.LIVE_WINDOW_MAIN_DOC.
 */
public abstract class DocFragment extends Fragment {
    public interface OnPlayListener {
        void exit();

        void pause();

        void play();

        void evaluate();
    }

    protected final boolean isMain;
    /**
     * Used by the main instance's buttons and by subclasses, so it must be set before any button
     * is pressed or playback starts.
     */
    protected OnPlayListener listener;
    private String title = "";
    /**
     * Stored so that a value given before the view exists is applied when the bar is built.
     */
    private boolean evaluated;
    private TextView titleView, windowView;
    private View evaluateView;

    protected DocFragment(boolean isMain) {
        this.isMain = isMain;
    }

    public void setOnExitListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        // Before onCreateView the title is only stored, and onCreateView then shows it.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** true: no evaluation here (the evaluate button is hidden). */
    public void isEvaluate(boolean evaluated) {
        this.evaluated = evaluated;
        if (evaluateView != null) {
            evaluateView.setVisibility(evaluated ? View.GONE : View.VISIBLE);
        }
    }

    /** Joined or playing, or failed to: the screen stops showing its loading. */
    protected void loaded() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    /** A guest whose time is up (BaseActivity.loginTimer) may not resume. */
    protected boolean guestTimeUp() {
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isGuestTimeUp();
    }

    /** Milliseconds watched. */
    public abstract int getDuration();

    public abstract void release();

    /** The play/pause button. */
    protected abstract void toggle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF222222);
        // windowView must exist before showWindow is called, because showWindow sets its text.
        titleView = text(root, title);
        windowView = text(root, "");
        showWindow();
        if (isMain) {
            LinearLayout bar = new LinearLayout(getContext());
            root.addView(bar);
            text(bar, "返回").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.exit();
                }
            });
            text(bar, "播放/暂停").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
            text(bar, "切换窗口").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EvenBusInfo("live_window_change", null));
                }
            });
            evaluateView = text(bar, "评价");
            evaluateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.evaluate();
                }
            });
            // Applies any isEvaluate call that was made before the view was built.
            isEvaluate(evaluated);
        }
        return root;
    }

    private TextView text(ViewGroup parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(16, 16, 16, 16);
        parent.addView(view);
        return view;
    }

    private void showWindow() {
        // When the flag is true the main instance shows the document and the other instance shows
        // video; a false flag swaps them, so the main label reads 视频.
        windowView.setText(isMain == Constant.LIVE_WINDOW_MAIN_DOC ? "文档" : "视频");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only from onStart to onStop, so window events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMain(EvenBusInfo busInfo) {
        if (busInfo.isTag("live_window_main_doc")) {
            Constant.LIVE_WINDOW_MAIN_DOC = (Boolean) busInfo.getValue();
            showWindow();
        }
    }
}
