/*
 * Pairs a dedicated HandlerThread with a Handler on its looper, so every message is handled one at
 * a time on that thread.
 */
package app.device;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 自带后台线程的 Handler：消息在名为 name 的线程上交给 callback
 */
public class ThreadHandler {

    public final HandlerThread thread;
    public final Handler handler;

    public ThreadHandler(String name, Handler.Callback callback) {
        // The thread must be started before getLooper, which waits until the looper exists. With
        // an unstarted thread there would be no looper to bind.
        thread = new HandlerThread(name);
        thread.start();
        // The callback runs on the background thread, never on the caller's thread.
        handler = new Handler(thread.getLooper(), callback);
    }

    public boolean sendMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /**
     * r 为 null 时移除全部 callback 与消息
     */
    public void removeCallbacks(Runnable r) {
        if (r == null) {
            handler.removeCallbacksAndMessages(null);
        } else {
            handler.removeCallbacks(r);
        }
    }

    /**
     * quitSafely lets messages that are already due finish and drops later delayed ones. After it,
     * the send methods return false.
     */
    public void quit() {
        thread.quitSafely();
    }
}
