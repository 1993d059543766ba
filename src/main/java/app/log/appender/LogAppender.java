package app.log.appender;

import app.log2.LogConfig;

/**
 * 日志写入接口，通过该接口实现向不同渠道写入不同级别的日志
 */
public interface LogAppender
{
	/**
	 * <p> 设置全局配置
	 */
	void setConfig(LogConfig config);
	
	/**
	 * 立即打印日志
	 * @param level 等级(android.util.Log 的级别常量)
	 * @param tag 日志标签
	 * @param caller 调用信息:[当前线程名称，调用类名，行号，方法名]
	 * @param message 日志内容
	 */
	void log(int level, String tag, String[] caller, String message);
	
	/**
	 * 获取日志等级
	 */
	int getLevel();
	
	/**
	 * <p> 写入日志</p>
	 *
	 * @param level 等级(android.util.Log 的级别常量)
	 * @param tag 日志标签
	 * @param caller 调用信息:[当前线程名称，调用类名，行号，方法名]
	 * @param message 日志内容
	 */
	void append(int level, String tag, String[] caller, String message);
}
