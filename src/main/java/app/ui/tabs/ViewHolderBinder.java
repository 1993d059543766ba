/*
 * Holds a list of items and a position-indexed map of TabHolder views, and pushes each item into
 * the holder at the same position.
 */
package app.ui.tabs;

import android.util.SparseArray;

import java.util.List;

public class ViewHolderBinder<T, V extends TabHolder<T>> {

    public List<T> data;
    /**
     * Filled by putHolder; getHolder returns null for an unregistered position, so bindItem needs
     * its holder put first.
     */
    public SparseArray<V> holders;

    public ViewHolderBinder(List<T> data) {
        this.data = data;
        this.holders = new SparseArray<>();
    }

    public void bindItem(int position, T t) {
        getHolder(position).bind(position, t);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public V getHolder(int position) {
        return holders.get(position);
    }

    /**
     * Replaces the list and immediately rebinds every position from 0 to size - 1.
     */
    public void setData(List<T> data) {
        this.data = data;
        for(int i = 0; i < data.size(); i++) {
            bindItem(i, data.get(i));
        }
    }

    public void putHolder(int position, V holder) {
        this.holders.put(position, holder);
    }
}
