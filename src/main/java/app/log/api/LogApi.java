package app.log.api;

/**
 * 日志接口
 */
public interface LogApi {

    /**
     * <p> 警报日志，使用配置中的 tag .</p>
     * 
     * @param message 消息有两种情况，<br>
     *            第一种:first 为空时,message 原样作为日志输出<br>
     *            第二种:first 不为空时,message 作为 {@link String#format(String, Object...)} 的格式串,first 依次对应其中的格式符<br>
     *            e.g: message = '当前选中[%s],[%s]'
     */
    void warn(String message, Object... first);

    /**
     * {@link #warn(String, Object...)}
     */
    void wtf(String message, Object... first);

    /**
     * <p> 错误日志 </p>
     * 
     * <p>使用配置中的 tag 打印异常堆栈
     * @param e 异常
     */
    void error(Throwable e);

    /**
     * @param message
     * @param first
     * 
     *            {@link #warn(String, Object...)}
     */
    void info(String message, Object... first);

    /**
     * @param message
     * @param first
     * 
     *            {@link #info(String, Object...)}
     *            
     */
    void verbose(String message, Object... first);

    /**
     * @param message
     * @param first
     * 
     *            {@link #info(String, Object...)}
     */
    void error(String message, Object... first);

    /**
     * @param tag 日志标签
     * @param e 异常
     */
    void error(String tag, Throwable e);

    /**
     * @param obj
     * @param first
     *            {@link #debug(String, Object, Object...)}
     */
    void debug(Object obj, Object... first);

    /**
     * 
     * @param tag 日志标签
     * @param message
     *            支持格式化 <br>
     *            e.g: '当前选中区域[%s],[%s]'
     * @param first
     *            与message中需要格式化的内容一一对应
     */
    void info(String tag, String message, Object... first);

    /**
     * 
     * @param tag 日志标签
     * @param obj 支持数组、集合、对象
     * @param first
     *            与需要格式化的内容一一对应
     */
    void debug(String tag, Object obj, Object... first);

    /**
     * <p> 错误日志 .</p>
     * 
     * @param tag 日志标签
     * @param message
     *            支持格式化 <br>
     *            e.g: '当前选中区域[%s],[%s]'
     * @param first
     *            与message中需要格式化的内容一一对应
     */
    void error(String tag, String message, Object... first);

    /**
     * <p> 打印异常堆栈
     *
     * @param tag TAG
     * @param throwable 异常
     *
     */
    void errorStack(String tag, Throwable throwable);

    /**
     * <p> 警报日志 .</p>
     * 
     * @param tag 日志标签
     * @param message
     *            支持格式化 <br>
     *            e.g: '当前选中区域[%s],[%s]'
     * @param first
     *            与message中需要格式化的内容一一对应
     */
    void warn(String tag, String message, Object... first);

    /**
     * <p> 断言的日志 .</p>
     *
     * @param tag 日志标签
     * @param message
     *            支持格式化 <br>
     *            e.g: '当前选中区域[%s],[%s]'
     * @param first
     *            与message中需要格式化的内容一一对应
     */
    void wtf(String tag, String message, Object... first);

    /**
     * <p> 详细日志 .</p>
     * 
     * {@link #info(String, String, Object...)}
     * @param message
     *            支持格式化 <br>
     *            e.g: '当前选中区域[%s],[%s]'
     * @param first
     *            与message中需要格式化的内容一一对应
     */
    void verbose(String tag, String message, Object... first);

}
