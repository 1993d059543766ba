/*
 * Creates and binds plain-view holders for one item type in a multi-type adapter. createViewHolder
 * inflates getLayoutId() and passes the root view to newViewHolder; bindViewHolder fills the
 * holder from the item. The remaining methods are hooks for holder lifecycle events that do
 * nothing by default, and requireAdapter returns the adapter field, which must be set before it is
 * used.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.lib.widget.recyclerview.adapter.normal.BaseViewHolder;
import com.sf.trtms.lib.widget.recyclerview.adapter.normal.MultiTypeAdapter;

import java.util.List;

/**
 * 创建和绑定 {@link BaseViewHolder}。
 *
 */
public abstract class ItemViewBinder<T, VH extends BaseViewHolder<T>> {

    public final void bindViewHolder(@NonNull VH holder, int itemIndex, @NonNull List<Object> payloads,
                                     @NonNull T item) {
        // bind always runs, even for a partial update, so payloads can only add to a full bind.
        holder.bind(itemIndex, item);
        // An empty payload list means a full rebind, so bindPayloads is skipped.
        if (!payloads.isEmpty()) {
            holder.bindPayloads(payloads);
        }
    }

    @NonNull
    public final VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Not attached to parent: RecyclerView adds the view itself, and parent only provides
        // layout params.
        final View root = inflater.inflate(getLayoutId(), parent, false);
        return newViewHolder(root);
    }

    /** 创建一个新的ViewHolder */
    public abstract VH newViewHolder(View root);

    /**
     * 获取布局资源ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 获取当前条目的 id。默认为 {@link RecyclerView#NO_ID}。
     * 如果要定义自己的 id，请重写此方法，并且应该重写 {@link RecyclerView.Adapter#hasStableIds()}以返回 true。
     *
     * @param item 项目
     * @return 当前条目的 ID
     */
    public long getItemId(@NonNull T item) {
        return RecyclerView.NO_ID;
    }

    /**
     * 如果 ViewHolder 无法回收，则调用。
     *
     * @param holder 当前的ViewHolder
     *
     * @see RecyclerView.Adapter#onFailedToRecycleView(RecyclerView.ViewHolder)
     */
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        // false tells RecyclerView not to recycle the holder whose transient state blocked
        // recycling; an override returns true to force it.
        return false;
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    public void onViewRecycled(@NonNull VH holder) {
    }

    @NonNull
    public final MultiTypeAdapter requireAdapter() {
        final MultiTypeAdapter adapter = this.adapter;
        if (adapter == null) {
            throw new IllegalStateException("ItemViewBinder " + this +
                    " not attached to MultiTypeBindingAdapter. You should not call the method before registering the binder.");
        }

        return adapter;
    }

    /**
     * 当前关联的 MultiTypeAdapter 实例
     */
    public MultiTypeAdapter adapter;
}
