/*
 * Runs one background thread per instance that retries the upload, sleeping between attempts,
 * until it succeeds or the retry limit is passed. An attempt made while no network is connected
 * sends no request but still counts toward the limit. The uploader is created inside the thread,
 * so the JSON body is built there from the params given to start.
 */
package sdk.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import java.util.Map;

/**
 * 后台定时重试上传
 */
public class UploadChecker {

    public static final int MAX_RETRY = 10;
    /**
     * 4 * 60 * 1000 = 240000 ms, which is four minutes between attempts.
     */
    public static final long CHECK_INTERVAL_MS = 4 * 60 * 1000;

    public Thread worker;
    public boolean running = true;
    public int retryCount = 0;
    public Uploader reporter;

    public void start(final Context context, final boolean isSit, final Map params) {
        // A second start while the worker exists does nothing; clear() resets worker to null when
        // the loop ends.
        if (worker == null) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    if (reporter == null) reporter = new HttpUploader(isSit, params);
                    while (running) {
                        retryCount++;
                        if (isNetworkAvailable(context) && reporter.upload()) {
                            running = false;
                            clear();
                        } else {
                            try {
                                Thread.sleep(CHECK_INTERVAL_MS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The limit is checked after the sleep, so with MAX_RETRY at 10 the
                            // loop makes at most 11 attempts: the 11th failure raises retryCount
                            // to 11, which exceeds 10.
                            if (retryCount > MAX_RETRY) {
                                running = false;
                                clear();
                            }
                        }
                    }
                }
            });
            worker.setName("Checker-upload");
            worker.start();
        }
    }

    private void clear() {
        reporter = null;
        worker = null;
    }

    /**
     * 是否有网络连接
     *
     * @return true有网络
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo capabilities = manager.getActiveNetworkInfo();
            // Any exception, including one from a null manager, yields false.
            return capabilities != null && capabilities.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
