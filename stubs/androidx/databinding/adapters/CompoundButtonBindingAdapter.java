// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data-binding adapters
// library, not served by the registry): the android:checked setter the generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Binding adapter for the checked state of a CompoundButton.
 */
public class CompoundButtonBindingAdapter {

    /**
     * Sets the state only when it differs, so the change listener fires only on a real change.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
