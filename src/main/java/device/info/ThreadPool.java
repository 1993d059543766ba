/*
 * Shares one fixed pool of two threads; execute queues any tasks beyond two running ones.
 */
package device.info;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    public static  ExecutorService threadPool = Executors.newFixedThreadPool(2);

    public static void execute(Runnable runnable){
        threadPool.execute(runnable);
    }
}
