/*
 * Declares the no-argument start-up hooks an application implements, each setting up one subsystem
 * such as routing, storage, networking, logging, or crash and leak reporting; the interface itself
 * fixes no call order.
 */
package app.init;

public interface AppInitializer {
    /**
     * 初始化路由
     */
    void initARouter();

    /**
     * 初始化崩溃日志收集框架
     */
    void initBugly();

    /**
     * 初始化内存泄漏检测工具
     */
    void initCanary();

    /**
     * 初始化未知异常捕获
     */
    void initCrashHelper();

    /**
     * 初始化数据库
     */
    void initDatabase();

    /**
     * 初始化HTTP服务
     */
    void initHttpClient();

    /**
     * 初始化日志工具
     */
    void initLogger();

    /**
     * 初始化推送服务
     */
    void initPushClient();

}
