// Stand-in for androidx.databinding.BaseObservable (data-binding runtime, not served by the
// registry): keeps property-change callbacks and notifies them. Observable comes from the served
// databinding-common.
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An {@link Observable} that notifies its callbacks when a property changes.
 */
public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Adds a callback that is already present a second time, so it is notified twice; the
        // library's registry keeps each callback only once.
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Notifies that every property may have changed (field id 0, BR._all).
     */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /**
     * Notifies that the property with the given BR id changed.
     */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
