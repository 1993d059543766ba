/*
 * Contract for a mock value generator: supports decides whether create is used for a class.
 */
package app.mock;

public interface MockProvider {
    /**
     * 是否支持类型
     */
    boolean supports(Class<?> clazz);

    /**
     * 创建模拟数据
     */
    Object create(Class<?> clazz, String[] names);
}
