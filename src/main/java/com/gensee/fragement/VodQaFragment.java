/*
 * Asks the VodSite for page 1 of a playback's Q&A history; each delivered page replaces what the
 * tab shows.
 */
package com.gensee.fragement;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.QAMsg;
import com.gensee.vod.VodSite;

import java.util.List;

/** A playback's Q&A history. */
public class VodQaFragment extends MsgFragment {
    public void play(VodSite vodSite, String vodId) {
        vodSite.getQaHistory(vodId, 1);
    }

    public void onQaHistory(String vodId, final List<QAMsg> list, int page, boolean more) {
        // Runs show on the main thread, because it updates the list's adapter, whatever thread
        // delivers the history.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                show(QaFragment.lines(list));
            }
        });
    }
}
