/*
 * Checks that a DataBindingFragment subclass, once committed into a Robolectric activity, is fully
 * set up. Its presenter is created and attached to the fragment, and its navigator bar is titled
 * by bindNavigatorBar and placed in the root view. Its content binding is inflated from the layout
 * id under that root. ShellFragment supplies only the layout id, the title and a flag set in
 * initData. The single test commits it with commitNow, so every lifecycle step has run before the
 * assertions read the fragment's fields.
 */
package com.sf.trtms.lib.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.base.databinding.BaseFragmentDatabindingLayoutBinding;
import com.sf.trtms.lib.base.mvp.EmptyContact;
import com.sf.trtms.lib.widget.NavigatorBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A fragment on DataBindingFragment: its presenter is made from the type argument and attached,
 * the shell layout is bound through the modules' mappers, the navigator bar comes out of the
 * shell's stub, and the content is bound under it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingFragmentTest {

    /**
     * Uses the base library's own databinding layout as content, so the same layout shows up both
     * as the shell and as the bound content beneath the bar.
     */
    public static class ShellFragment
            extends DataBindingFragment<EmptyContact.EmptyPresenter, BaseFragmentDatabindingLayoutBinding> {
        /**
         * Set only in initData, so the last assertion proves the lifecycle went on to the data
         * step after the views were bound.
         */
        boolean dataLoaded;

        @Override
        public int getContentViewId() {
            return R.layout.base_fragment_databinding_layout;
        }

        @Override
        public void parseArguments(Bundle savedInstanceState) {
        }

        @Override
        public void initView() {
        }

        @Override
        public void bindEvents() {
        }

        @Override
        public void initData() {
            dataLoaded = true;
        }

        @Override
        public void bindNavigatorBar(NavigatorBar navigatorBar) {
            // The test compares the navigator bar's titleView text against this exact string.
            navigatorBar.setTitle("钱包");
        }
    }

    @Test
    public void shellWithNavigatorBarAndBoundContent() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ShellFragment fragment = new ShellFragment();
        // commitNow takes the fragment through creation and view creation before it returns; with
        // a plain commit the fields would still be unset when the asserts run.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // The presenter's view field pointing back at the fragment shows that the presenter was
        // attached.
        assertSame(fragment, fragment.presenter.view);
        assertEquals("钱包", fragment.navigatorBar.titleView.getText().toString());
        assertSame(fragment.rootView, fragment.navigatorBar.getParent());

        // the content binding: a second shell, bound, its root attached under the bar
        assertNotNull(fragment.binding);
        View content = fragment.binding.getRoot();
        assertSame(fragment.rootView, content.getParent());
        assertSame(content, fragment.binding.baseRoot);
        // DataBindingUtil.bind returns the binding already attached to a bound root, so getting
        // the same object back shows the content was bound once through the mappers.
        assertSame(fragment.binding, DataBindingUtil.bind(content));
        assertTrue(fragment.dataLoaded);
    }
}
