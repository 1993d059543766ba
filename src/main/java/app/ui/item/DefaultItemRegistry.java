/*
 * Registry pairing item classes with ItemViewBinder instances through two lists kept in step by
 * index. registerBinder adds one entry to each list and removeType drops entries from both at the
 * same index, so getType(i) and getBinder(i) always describe one registration. indexOfType
 * resolves an item's class to that index.
 */
package app.ui.item;

import androidx.annotation.NonNull;

import app.util3.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemRegistry implements ItemRegistry {
    @NonNull
    public final List<Class<?>> types;
    @NonNull
    public final List<ItemViewBinder<?, ?>> binders;

    public DefaultItemRegistry(int initialCapacity) {
        this.types = new ArrayList<>(initialCapacity);
        this.binders = new ArrayList<>(initialCapacity);
    }

    public DefaultItemRegistry() {
        this.types = new ArrayList<>();
        this.binders = new ArrayList<>();
    }

    public DefaultItemRegistry(
            @NonNull List<Class<?>> types,
            @NonNull List<ItemViewBinder<?, ?>> binders
    ) {
        // These references are kept directly; the caller must pass lists of equal length, or
        // indices from one list will not fit the other.
        this.types = Preconditions.checkNotNull(types);
        this.binders = Preconditions.checkNotNull(binders);
    }

    @NonNull
    @Override
    public ItemViewBinder<?, ?> getBinder(int index) {
        return this.binders.get(index);
    }

    @Override
    public int indexOfType(@NonNull Class<?> clazz) {
        Preconditions.checkNotNull(clazz);
        // A duplicate registration is never reached here, because indexOf returns the earliest
        // position.
        int index = this.types.indexOf(clazz);
        if (index != -1) {
            return index;
        }
        // Only when no exact entry exists is assignability checked, in registration order.
        // Example: with types [CharSequence, String], StringBuilder resolves to 0; with no
        // assignable entry the result is -1.
        for (int i = 0; i < this.types.size(); i++) {
            Class<?> registeredClass = this.types.get(i);
            if (registeredClass.isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean removeType(@NonNull Class<?> clazz) {
        Preconditions.checkNotNull(clazz);
        boolean removed = false;
        int indexOfClass;
        // Matches by equality only, not assignability, and repeats so every duplicate is dropped.
        while ((indexOfClass = types.indexOf(clazz)) != -1) {
            types.remove(indexOfClass);
            binders.remove(indexOfClass);
            removed = true;
        }
        return removed;
    }

    @NonNull
    @Override
    public Class<?> getType(int index) {
        return this.types.get(index);
    }

    @Override
    public <T> void registerBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> viewBinder) {
        Preconditions.checkNotNull(clazz);
        Preconditions.checkNotNull(viewBinder);
        this.types.add(clazz);
        this.binders.add(viewBinder);
    }

    @Override
    public int size() {
        return types.size();
    }
}
