/*
 * Sits in the Handler's callback slot. While target is unset it returns false, so the Handler
 * handles the message itself. Once target is set it calls target.handleMessage directly and
 * returns true, so the Handler does not run the message a second time.
 */
package app.support.hook;

import android.os.Handler;
import android.os.Message;

import com.sf.trtms.lib.logger.Logger;

/**
 * 系统主线程 Handler 的回调：照常交给原 Handler 处理，系统自身抛出的运行时异常记日志后吞掉，
 * 不让它结束进程
 */
public class SystemHookCallback implements Handler.Callback {

    public static final String TAG = "SystemHook";

    /**
     * 被接管的系统 Handler，{@link SystemHookBuilder#apply()} 时设置
     */
    public Handler target;

    @Override
    public boolean handleMessage(Message msg) {
        if (target == null) {
            return false;
        }
        try {
            target.handleMessage(msg);
        } catch (RuntimeException e) {
            Logger.e(TAG, e);
        }
        return true;
    }
}
