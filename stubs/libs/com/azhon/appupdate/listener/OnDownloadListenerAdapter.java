// Stand-in for com.azhon.appupdate.listener.OnDownloadListenerAdapter (AppUpdate library): download callbacks,
// all run on the main thread; override the ones needed.
package com.azhon.appupdate.listener;

import java.io.File;

public class OnDownloadListenerAdapter {
    /** {@code progress} bytes of {@code max} have arrived. */
    public void downloading(int max, int progress) {
    }

    /** The whole file is at {@code apk}. */
    public void done(File apk) {
    }

    public void error(Throwable e) {
    }
}
