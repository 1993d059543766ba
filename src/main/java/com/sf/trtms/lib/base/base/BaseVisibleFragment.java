/*
 * Tracks whether the view exists and whether it has been set up, and checks the combined
 * visibility after each lifecycle or visibility change.
 */
package com.sf.trtms.lib.base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that sets its view up ({@link #initVisibleView()}) once per created view, the first
 * time the view exists and the fragment is visible to the user (not hidden, and the current page
 * of a pager).
 */
public abstract class BaseVisibleFragment extends Fragment {

    public boolean viewCreated;
    public boolean visibleViewInited;

    /** Sets the created view up; runs once per view. */
    public abstract void initVisibleView();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // The view may already be visible here, so the set-up can happen right away.
        tryInitVisibleView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryInitVisibleView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryInitVisibleView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Resetting both flags makes a recreated view get set up again.
        visibleViewInited = false;
    }

    public boolean isVisibleToUser() {
        // The user-visible hint defaults to true, so outside a pager only the hidden state
        // matters.
        return getUserVisibleHint() && !isHidden();
    }

    public void tryInitVisibleView() {
        // The hint can arrive before the view exists; then viewCreated is false, and the set-up
        // waits for onViewCreated.
        if (viewCreated && !visibleViewInited && isVisibleToUser()) {
            // The flag is set before the call, so a visibility change fired during initVisibleView
            // cannot run it a second time.
            visibleViewInited = true;
            initVisibleView();
        }
    }
}
