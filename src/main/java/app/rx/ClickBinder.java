/*
 * Attaches one click listener to every view referenced by a ConstraintLayout Group, looking each
 * view up in the group's parent.
 */
package app.rx;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

public class ClickBinder {

    public static void setClickListeners(@NonNull Group group, @NonNull View.OnClickListener onClickListener) {
        ViewGroup parent = (ViewGroup) group.getParent();
        int[] referencedIds = group.getReferencedIds();
        for (int id : referencedIds) {
            // Each referenced id must resolve in that parent, or findViewById returns null and
            // this call throws.
            parent.findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
