// Stand-in for the Polyv video SDK's download manager (the SDK can't be had here). Downloads of a
// video at a bitrate are files named "<vid>_<bitrate>..." under downloadDir; there is no video
// server, so a downloader only keeps whether it runs.
package com.easefun.polyvsdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PolyvDownloaderManager {
    public static File downloadDir = new File(System.getProperty("java.io.tmpdir"), "polyvdownload");
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = vid + "_" + bitrate;
        PolyvDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(key);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    /** Stops the video's downloader and forgets it; delete() then removes its files. */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = getPolyvDownloader(vid, bitrate);
        downloader.stop();
        downloaders.remove(vid + "_" + bitrate);
        return downloader;
    }

    public static class PolyvDownloader {
        private final String key;
        private boolean downloading;

        PolyvDownloader(String key) {
            this.key = key;
        }

        public void start() {
            downloading = true;
        }

        public void stop() {
            downloading = false;
        }

        public boolean isDownloading() {
            return downloading;
        }

        /** Removes the downloaded files of this video and bitrate. */
        public boolean delete() {
            File[] files = downloadDir.listFiles();
            boolean deleted = false;
            if (files != null) {
                for (File file : files) {
                    if (file.getName().startsWith(key)) {
                        deleted |= file.delete();
                    }
                }
            }
            return deleted;
        }
    }
}
