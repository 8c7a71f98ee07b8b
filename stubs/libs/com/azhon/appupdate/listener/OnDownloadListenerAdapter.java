// Stand-in for com.azhon.appupdate.listener.OnDownloadListenerAdapter (AppUpdate library): the download's
// progress callback, run on the main thread; the app overrides it to move its progress bar.
package com.azhon.appupdate.listener;

public class OnDownloadListenerAdapter {
    /** {@code progress} bytes of {@code max} have arrived. */
    public void downloading(int max, int progress) {
    }
}
