package app.ui.item;

import androidx.annotation.NonNull;

/**
 * {@link ItemViewBinder} 与其数据 类型 之间的注册表
 *
 */
public interface ItemRegistry {

    /**
     * 使用 ItemViewBinder 注册类型
     *
     * @param clazz      类型
     * @param viewBinder ItemViewBinder 实例
     * @param <T>        数据类型
     */
    <T> void registerBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> viewBinder);

    /**
     * 通过类型下标获取数据类型
     *
     * @param index 索引
     * @return {@link Class<?>}
     */
    @NonNull
    Class<?> getType(int index);

    /**
     * 通过数据类型下标获取ItemViewBinder
     *
     * @param index 索引
     * @return {@link ItemViewBinder<?, ?>}
     */
    @NonNull
    ItemViewBinder<?, ?> getBinder(int index);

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
     * 通过数据类型 移除ItemViewBinder 和 数据类型
     *
     * @param clazz 数据类型
     * @return 如果删除了至少一个类型，则返回 true
     */
    boolean removeType(@NonNull Class<?> clazz);
}
