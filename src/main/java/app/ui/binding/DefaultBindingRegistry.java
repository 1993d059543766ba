/*
 * Keeps data classes and their binders in two parallel lists, where position i of types belongs to
 * position i of binders. registerBinder appends to both, removeType deletes from both, and
 * indexOfType maps an item class to the shared position that getType and getBinder read.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import app.util3.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class DefaultBindingRegistry implements BindingRegistry {

    @NonNull
    public final List<Class<?>> types;
    @NonNull
    public final List<BaseBindingViewBinder<?>> binders;


    public DefaultBindingRegistry() {
        types = new ArrayList<>();
        binders = new ArrayList<>();
    }

    public DefaultBindingRegistry(int initialCapacity) {
        types = new ArrayList<>(initialCapacity);
        binders = new ArrayList<>(initialCapacity);
    }

    /**
     * The lists are stored as given, not copied, so they must be of equal length.
     */
    public DefaultBindingRegistry(
            @NonNull List<Class<?>> types,
            @NonNull List<BaseBindingViewBinder<?>> binders
    ) {
        this.types = Preconditions.checkNotNull(types);
        this.binders = Preconditions.checkNotNull(binders);
    }

    @NonNull
    @Override
    public BaseBindingViewBinder<?> getBinder(int index) {
        return binders.get(index);
    }

    @Override
    public int indexOfType(@NonNull Class<?> clazz) {
        Preconditions.checkNotNull(clazz);
        int index = types.indexOf(clazz);
        if (index != -1) {
            return index;
        }
        // Fallback returns the first registration that is a supertype or interface of clazz.
        // Example: types [Object, String] give 1 for String by exact match and 0 for Integer
        // through Object.
        for (int i = 0; i < types.size(); i++) {
            Class<?> registeredClass = types.get(i);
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
        // Loops until no exact match is left, so a class registered twice is removed twice;
        // separately registered subclasses stay.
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
        return types.get(index);
    }

    @Override
    public <T> void registerBinder(@NonNull Class<? extends T> clazz, @NonNull BaseBindingViewBinder<T> viewBinder) {
        Preconditions.checkNotNull(clazz);
        Preconditions.checkNotNull(viewBinder);
        types.add(clazz);
        binders.add(viewBinder);
    }

    @Override
    public int size() {
        return types.size();
    }
}
