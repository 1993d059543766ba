/*
 * Callbacks a tab's custom view implements to receive its data and selection changes.
 */
package app.ui.tabs;

public interface TabHolder<T> {
    void onSelected();

    void onUnselected();

    void onReselected();

    void bind(int position, T data);
}
