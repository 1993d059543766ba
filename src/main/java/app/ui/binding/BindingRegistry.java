package app.ui.binding;

import androidx.annotation.NonNull;

/**
 * ViewBinder 与 数据类型 注册表
 *
 */
public interface BindingRegistry {

    /**
     * 使用 ViewBinder 和 数据类型注册
     *
     * @param clazz           类型
     * @param viewBinder      ViewBinder 实例
     * @param <T>             类型
     */
    <T> void registerBinder(@NonNull Class<? extends T> clazz,
                            @NonNull BaseBindingViewBinder<T> viewBinder);

    /**
     * 通过类型下标获取数据类型
     *
     * @param index 下标
     * @return {@link Class<?>}
     */
    @NonNull
    Class<?> getType(int index);

    /**
     * 通过数据类型下标获取ViewBinder
     *
     * @param index 下标
     * @return {@link BaseBindingViewBinder<?>}
     */
    @NonNull
    BaseBindingViewBinder<?> getBinder(int index);

    /**
     * 获取已注册类型的数量
     *
     * @return 计数
     */
    int size();

    /**
     * 根据数据类型获取对应的下标
     *
     * @param clazz 数据类型
     * @return 数据类型下标
     */
    int indexOfType(@NonNull Class<?> clazz);

    /**
     * 通过数据类型 移除ViewBinder 和 数据类型
     *
     * @param clazz 数据类型
     * @return 如果删除了至少一个类型，则返回 true
     */
    boolean removeType(@NonNull Class<?> clazz);
}
