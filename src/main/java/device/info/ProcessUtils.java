/*
 * Looks up a process name by pid in the ActivityManager's list of running app processes.
 */
package device.info;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {

    /**
     * The name of the running process with this pid, or null when it is not among the app's
     * running processes.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // The running-process list can come back null; that case gives null, just like an unknown
        // pid.
        if (processes == null) {
            return null;
        }
        // A linear scan in which the first entry with a matching pid wins.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
