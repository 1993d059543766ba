/*
 * A named startup task whose subclass picks the processes it runs in; run() comes from Runnable.
 */
package app.startup;

/**
 * 启动任务：{@link TaskPool} 在 {@link #matches(String)} 当前进程名时执行 {@link #run()}
 */
public abstract class InitTask implements Runnable {

    public final String name;

    public InitTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @param processName 当前进程名
     */
    public abstract boolean matches(String processName);
}
