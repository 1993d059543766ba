/*
 * Connects a TabLayout's tabs to custom views that implement TabHolder and passes the layout's
 * selection events on to them. bindTabs must run after the tabs exist. For each index it sets the
 * tab's custom layout, tags the tab with that index, registers the view with the ViewHolderBinder
 * and binds the item there. The onTab methods are meant to be called from the layout's selection
 * listener.
 */
package app.ui.tabs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.annotation.Nonnull;

public class TabLayoutBinder {

    public TabLayout tabLayout;
    public SparseIntArray customViewIds;
    public final int tabCount;
    public ViewHolderBinder binder;

    public TabLayoutBinder(@NonNull TabLayout tabLayout, @Nonnull SparseIntArray customViewIds, @Nonnull ViewHolderBinder binder) {
        this.tabLayout = tabLayout;
        this.customViewIds = customViewIds;
        // The count comes from the number of layout ids, not from the TabLayout; tabs beyond it
        // are left alone, and missing tabs are skipped.
        this.tabCount = customViewIds.size();
        this.binder = binder;
    }

    public int indexOfTab(@NonNull TabLayout.Tab tab) {
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab _tab = tabLayout.getTabAt(i);
            // Tabs are matched by the Integer index tag set in bindTabs; untagged tabs never
            // match, and -1 means no match.
            if (_tab != null && _tab.getTag() != null && _tab.getTag().equals(tab.getTag())) {
                return i;
            }
        }
        return -1;
    }

    public void bindTabs() {
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The id is looked up by key i, so the ids must be stored under the tab positions
                // 0 to n-1.
                tab.setCustomView(customViewIds.get(i));
                tab.setTag(i);
                View view = tab.getCustomView();
                // Returning here stops binding for every later tab, not just this one.
                if(!(view instanceof TabHolder)) {
                    return;
                }
                TabHolder holder = (TabHolder)view;
                binder.putHolder(i, holder);
                // The data list needs an item at every tab index.
                binder.bindItem(i, binder.getItem(i));
                // The first tab starts out selected, whatever the TabLayout itself has selected.
                if(i == 0) {
                    holder.onSelected();
                } else {
                    holder.onUnselected();
                }
            }
        }
    }

    /**
     * Every item is rebound at once, so call this after bindTabs: each index in the list needs a
     * registered holder.
     */
    public void setData(List<?> data) {
        binder.setData(data);
    }

    public void onTabReselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if(!(v instanceof TabHolder)) {
            return;
        }
        TabHolder holder = (TabHolder)v;
        holder.onReselected();
    }

    public void onTabSelected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if(!(v instanceof TabHolder)) {
            return;
        }
        TabHolder holder = (TabHolder)v;
        holder.onSelected();
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if(!(v instanceof TabHolder)) {
            return;
        }
        TabHolder holder = (TabHolder)v;
        holder.onUnselected();
    }
}
