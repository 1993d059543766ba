/*
 * Wraps result callbacks so they run only when a condition holds, which guards Rx callbacks
 * against a dead screen. filter is the core: it tests the predicate on each value and calls the
 * action only on true. The other helpers supply predicates that check whether the fragment or
 * activity is alive. For activity results they also require RESULT_OK together with non-null data.
 */
package app.result;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.result2.ActivityResult;
import app.util.FragmentUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * 结果处理者过滤，用于自动管理
 */
public final class ResultFilters {

    /**
     * 创建一个自动处理器
     *
     * @param action    处理器
     * @param predicate 判断是否触发回调
     * @param <T>       数据类型
     */
    public static <T> Consumer<T> filter(final Consumer<T> action, final Predicate<T> predicate) {
        return new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                // Exceptions from the predicate or the action propagate to whoever calls accept,
                // as Consumer allows.
                if (predicate.test(t)) {
                    action.accept(t);
                }
            }
        };
    }

    /**
     * 创建一个只在碎块活动时才触发结果的处理器
     *
     * @param fragment 碎块
     * @param action   处理器
     * @param <T>      结果类型
     */
    public static <T> Consumer<T> filterWhenAlive(Fragment fragment, Consumer<T> action) {
        return filter(action, new Predicate<T>() {
            @Override
            public boolean test(T t) throws Exception {
                // The value itself is ignored; only the fragment's state at delivery time decides.
                return FragmentUtil.isFragmentAlive(fragment);
            }
        });
    }


    /**
     * 碎块调用的自动过滤器
     *
     * @param fragment 碎块
     * @param action   回调
     */
    public static Consumer<ActivityResult> filterFragmentResult(Fragment fragment, Consumer<ActivityResult> action) {
        return filter(action, new Predicate<ActivityResult>() {
            @Override
            public boolean test(ActivityResult result) throws Exception {
                // The checks short-circuit, so a result for a gone fragment is dropped before its
                // code or data is read. Cancelled results and results without an Intent are
                // dropped too.
                return FragmentUtil.isFragmentAlive(fragment)
                        && result.getResultCode() == Activity.RESULT_OK
                        && result.getData() != null;
            }
        });
    }

    /**
     * 活动调用的自动过滤器
     *
     * @param activity 活动
     * @param action   回调
     */
    public static Consumer<ActivityResult> filterActivityResult(FragmentActivity activity, Consumer<ActivityResult> action) {
        return filter(action, new Predicate<ActivityResult>() {
            @Override
            public boolean test(ActivityResult result) throws Exception {
                return FragmentUtil.isActivityAlive(activity)
                        && result.getResultCode() == Activity.RESULT_OK
                        && result.getData() != null;
            }
        });
    }
}
