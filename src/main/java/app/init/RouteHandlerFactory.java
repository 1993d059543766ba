/*
 * Builds start-up tasks that are picked by route name. The returned InitTask matches a string only
 * when it equals the given route, and because TextUtils.equals is used, two nulls also match.
 * Running the task just invokes the callback.
 */
package app.init;

import android.text.TextUtils;

import app.startup.InitTask;

public class RouteHandlerFactory {
    public static InitTask createRouteHandler(String task, final String route, final Callback callback) {
        return new InitTask(task) {
            @Override
            public void run() {
                callback.invoke();
            }

            @Override
            public boolean matches(String s) {
                return TextUtils.equals(s, route);
            }
        };
    }


    public interface Callback {
        void invoke();
    }
}
