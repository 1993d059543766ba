/*
 * Base for one data-binding item type in a multi-type RecyclerView adapter: a subclass supplies
 * the layout id and wraps the inflated binding in a holder. createViewHolder inflates
 * getLayoutId() and passes the binding to wrapBinding, while requireAdapter reads the adapter
 * field, which must be set before that call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.BaseBindingViewHolder;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.MultiTypeBindingAdapter;

public abstract class BaseBindingViewBinder<T> {

    public MultiTypeBindingAdapter adapter;

    /**
     * 创建 ViewHolder
     *
     * @param viewRoot 视图
     * @return {@link BaseBindingViewHolder}
     */
    public abstract BaseBindingViewHolder<T> wrapBinding(ViewDataBinding viewRoot);

    /**
     * 获取布局资源 ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 获取当前条目的 id。默认为 {@link RecyclerView#NO_ID}。
     * 如果要定义自己的 id，请重写此方法，并且应该重写 {@link RecyclerView.Adapter#hasStableIds()}
     * 以返回 true。
     *
     * @param item 项目
     * @return 当前条目的 ID
     */
    public long getItemId(@NonNull T item) {
        return RecyclerView.NO_ID;
    }

    public final int getPosition(@NonNull RecyclerView.ViewHolder viewHolder) {
        // getAdapterPosition() gives RecyclerView.NO_POSITION (-1) when the holder has no current
        // adapter position, for example after its item was removed, so check before indexing a
        // list with it.
        return viewHolder.getAdapterPosition();
    }

    @NonNull
    public final MultiTypeBindingAdapter requireAdapter() {
        final MultiTypeBindingAdapter adapter = this.adapter;
        // Throws IllegalStateException instead of returning null, so callers can use the result
        // without a null check.
        if (adapter == null) {
            throw new IllegalStateException("BaseBindingViewBinder " + this +
                    " not attached to MultiTypeBindingAdapter. You should not call the method before registering the binder.");
        }

        return adapter;
    }

    @NonNull
    public final BaseBindingViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView adds the
        // view to itself later.
        final ViewDataBinding viewRoot =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return wrapBinding(viewRoot);
    }

}
