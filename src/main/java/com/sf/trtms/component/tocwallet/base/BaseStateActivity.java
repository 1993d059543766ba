/*
 * Restores and saves the annotated fields of subclasses by reflection. onCreate fills them from
 * the saved bundle or the intent before the base setup runs, and onSaveInstanceState writes them
 * back after the base class has saved its own state. Both paths use one walker. It visits every
 * declared field from the runtime class up to, but not including, this class, and passes each
 * annotation that SavedFieldHandlers recognises to its handler.
 */
package com.sf.trtms.component.tocwallet.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;

import app.save.bundle.SavedFieldHandler;
import app.save.bundle.SavedFieldHandlers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * A binding activity that keeps its fields annotated with the save.anno annotations
 * (IntSavedField, StringSavedField...): they are read from the saved state, else the intent, else
 * the annotation's default before the screen is set up, and written to the saved state when the
 * activity is stopped.
 *
 * @param <VM> ViewModel
 * @param <B>  binding of the content layout
 */
public abstract class BaseStateActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseBindingActivity<VM, B> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This must run before super.onCreate, so the base setup sees restored values rather than
        // the fields' initial values.
        readSavedFields(getIntent(), savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This runs after super, so both the base class state and these fields end up in the same
        // outState.
        writeSavedFields(outState);
    }

    @SuppressWarnings("unchecked")
    public void readSavedFields(Intent intent, Bundle bundle) {
        forEachSavedField((handler, annotation, field) -> handler.readFromBundle(annotation, this, field, intent, bundle));
    }

    @SuppressWarnings("unchecked")
    public void writeSavedFields(Bundle bundle) {
        forEachSavedField((handler, annotation, field) -> handler.writeToBundle(bundle, this, field, annotation));
    }

    private interface SavedFieldAction {
        void apply(SavedFieldHandler handler, Annotation annotation, Field field);
    }

    /** Runs the action on every annotated field of the subclasses that a handler knows, made accessible. */
    private void forEachSavedField(SavedFieldAction action) {
        // The loop stops at BaseStateActivity, so fields of this class and its ancestors are never
        // visited. getDeclaredFields also returns private fields at each level, which is why
        // setAccessible is called before the action.
        for (Class<?> clazz = getClass(); clazz != BaseStateActivity.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // A field with several recognised annotations is handled once per annotation, in
                // the order getAnnotations returns them.
                for (Annotation annotation : field.getAnnotations()) {
                    SavedFieldHandler handler = SavedFieldHandlers.findHandler(annotation);
                    if (handler != null) {
                        field.setAccessible(true);
                        action.apply(handler, annotation, field);
                    }
                }
            }
        }
    }
}
