/*
 * Base of a task run by TaskRunner: handle() does the work and returns true to stop the tasks
 * after it; payload is optional.
 */
package push.core.task;

import android.content.Context;

public abstract class PushTask<T> {
    public Context context;
    public T payload;

    public PushTask() {
    }

    public PushTask(Context context) {
        this.context = context;
    }

    public PushTask(Context context, T payload) {
        this.context = context;
        this.payload = payload;
    }

    public abstract boolean handle();
}
