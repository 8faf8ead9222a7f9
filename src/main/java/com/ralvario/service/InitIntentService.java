/*
 * Does download start or stop work on IntentService's worker thread, one intent at a time in
 * arrival order. The two static helpers send an intent carrying an action and an auto flag. For
 * the video action it loads every stored download record and gets the SDK downloader for each
 * record's video id and bitrate. It starts the downloader when auto is true and stops it
 * otherwise. The resources action is only logged.
 */
package com.ralvario.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.baseframework.tools.LogManager;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.ralvario.helper.PolyvDownInfoHelper;
import com.ralvario.info.PolyvDownloadInfo;

/** Hands the auto-download state to the downloads: started when on, stopped when off. */
public class InitIntentService extends IntentService {
    private static final String ACTION_VIDEO = "com.ralvario.action.VIDEO_DOWNLOAD";
    private static final String ACTION_RESOURCES = "com.ralvario.action.RESOURCES_DOWNLOAD";
    private static final String AUTO = "auto";

    public InitIntentService() {
        super("InitIntentService");
    }

    public static void startVideoDownLoad(Context context, boolean auto) {
        context.startService(new Intent(context, InitIntentService.class).setAction(ACTION_VIDEO).putExtra(AUTO, auto));
    }

    public static void startResourcesDownLoad(Context context, boolean auto) {
        context.startService(new Intent(context, InitIntentService.class).setAction(ACTION_RESOURCES).putExtra(AUTO, auto));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without the extra counts as auto on.
        boolean auto = intent.getBooleanExtra(AUTO, true);
        LogManager.e(intent.getAction() + " auto=" + auto);
        // Resources have no download table in this app: only the video downloads are tracked.
        if (ACTION_VIDEO.equals(intent.getAction())) {
            for (PolyvDownloadInfo info : PolyvDownInfoHelper.getInstance().loadAll()) {
                // The downloader is looked up by both video id and bitrate, so the same video at
                // another bitrate maps to a different download.
                PolyvDownloaderManager.PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                if (auto) {
                    downloader.start();
                } else {
                    downloader.stop();
                }
            }
        }
    }
}
