/*
 * Singleton that owns the TcpServiceWrapper, binds the remote push service on a background thread
 * and polls until the binding reports connected, then stores the result in connectionState. start
 * must run before any other instance method, because it alone sets tcpWrapper, which every other
 * method dereferences. When start gets an Application context, it also registers an
 * ActivityLifecycleListener, which feeds foreground changes back through setForeground.
 */
package app.lifecycle;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.push.connection.TcpServiceWrapper;
import app.util2.LogUtil;
import app.push.PushOptions;

public final class SfSdkManager {
    public static final String TAG = "SfSdkManager";
    /**
     * waitForTcpReady checks at most 25 times (attempts 0 to 24), 500 ms apart, so it gives up
     * after about 12.5 seconds.
     */
    public static final int MAX_RETRY = 24;
    public static final boolean ENABLED = true;
    public static SfSdkManager instance;
    public static final int STATE_DISCONNECTED = -1;
    public static final int STATE_CONNECTED = 1;

    public TcpServiceWrapper tcpWrapper;
    /**
     * Written only by the worker thread in start; volatile so other threads see the latest value.
     */
    public volatile int connectionState = STATE_DISCONNECTED;
    public volatile boolean connecting = false;

    private boolean waitForTcpReady() {
        int attempts = 0;

        // If the service connects before the first check, the loop never runs and the method
        // returns true. If attempts reaches 25 without a connection, the loop ends and the method
        // returns false.
        while (attempts <= MAX_RETRY && !tcpWrapper.isConnected()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                LogUtil.errorWithStack(e, "");
            }
            ++attempts;
        }
        return attempts <= MAX_RETRY;
    }

    public synchronized static SfSdkManager getInstance() {
        if (instance == null) {
            instance = new SfSdkManager();
        }
        return instance;
    }

    public void start(final Context context, final PushOptions options) {
        if (this.tcpWrapper == null) {
            this.tcpWrapper = TcpServiceWrapper.getInstance(context);
        }

        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        }

        // Stops a second worker thread from starting while one is still binding and polling.
        if (!this.connecting) {
            Log.d(TAG, "start check tcp connection!");
            this.connecting = true;
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // 10 is Android's background thread priority, so the polling does not
                        // compete with UI work.
                        android.os.Process.setThreadPriority(10);
                        // Binding is asynchronous: connManager is set later by the
                        // ServiceConnection callback, which is why waitForTcpReady polls for it.
                        tcpWrapper.bindService(options);
                        if (SfSdkManager.this.waitForTcpReady()) {
                            Log.d(TAG, "Remote connection available!");
                            connectionState = STATE_CONNECTED;
                        } else {
                            Log.d(TAG, "Remote connection is not available!");
                            connectionState = STATE_DISCONNECTED;
                        }
                    } catch (Exception e) {
                        LogUtil.errorWithStack(e, "");
                    } finally {
                        Log.e(TAG, "connection send mode is : " + connectionState);
                        // Cleared in finally, even after an exception, so a later call to start
                        // can try again.
                        connecting = false;
                    }

                }
            }).start();
        }
    }

    public boolean isConnecting() {
        return this.connecting;
    }

    /**
     * Calls into tcpWrapper, which is set only by start, so start must run first.
     */
    public boolean isPushStarted() {
        return this.tcpWrapper.isStart();
    }


    public void bindAlias(String key) {
        this.tcpWrapper.bindAlias(key);
    }

    public void bindTags(String key) {
        this.tcpWrapper.bindTags(key);
    }

    public void confirmMsg(long idHeader) {
        this.tcpWrapper.confirmMsg(idHeader);
    }

    public void startPush() {
        this.tcpWrapper.startPush();
    }

    public void stopPush() {
        this.tcpWrapper.stopPush();
    }

    public void reConn(String socketId) {
        this.tcpWrapper.reConn(socketId);
    }

    /**
     * Called by ActivityLifecycleListener on each activity resume and pause.
     */
    public void setForeground(boolean isForegroundtrue) {
        this.tcpWrapper.setForeground(isForegroundtrue);
    }

    public void setKeepAlive(boolean keepAlive) {
        this.tcpWrapper.setKeepAlive(keepAlive);
    }

}
