package com.ralvario.tools;

import android.os.Handler;
import android.os.Looper;

import com.ralvario.base.BaseActivity;
import com.ralvario.mvp.presenter.MainPresenter;

/**
 * Watching records of a live or playback: the time watching started (for the flow count), and
 * a log refresh every REFRESH ms, posted as UPLOAD_ZHIBO_FLOWER for the screen to upload.
 */
public class RecordSaveUpload {
    public static final long REFRESH = 60 * 1000;
    private final BaseActivity activity;
    private final MainPresenter presenter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long logstartFlowWate;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            activity.busPost("UPLOAD_ZHIBO_FLOWER", null);
            handler.postDelayed(this, REFRESH);
        }
    };

    public RecordSaveUpload(BaseActivity activity, MainPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /** Watching (re)starts now. */
    public void startFlowWate() {
        logstartFlowWate = System.currentTimeMillis();
    }

    public long getLogstartFlowWate() {
        return logstartFlowWate;
    }

    public void startLogRefresh() {
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, REFRESH);
    }

    /** duration: seconds watched. */
    public void logLiveResourcesRefresh(int viewLogDetailId, int viewLogId, int duration) {
        presenter.logLiveResourcesRefresh(viewLogDetailId, viewLogId, duration);
    }

    public void destroy() {
        handler.removeCallbacks(refresh);
    }
}
