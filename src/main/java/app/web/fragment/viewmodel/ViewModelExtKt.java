/*
 * Static helpers that fetch a ViewModel scoped to a fragment or an activity through
 * ViewModelProviders. Each call returns the existing instance for that scope and class, or creates
 * one on the first request.
 */
package app.web.fragment.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public final class ViewModelExtKt {

    public static ViewModel getFragmentViewModel(ViewModelHost target, Fragment requireFragment, Class modelClass) {
        // NewInstanceFactory builds the model with its no-argument constructor, so modelClass
        // needs one; the factory variants serve models that need arguments.
        return ViewModelProviders.of(requireFragment, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    public static ViewModel getFragmentViewModelWithFactory(ViewModelHost target,Fragment requireFragment, Class modelClass, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(requireFragment,factory).get(modelClass);
    }

    public static ViewModel getActivityViewModel(ViewModelHost target, FragmentActivity requireActivity, Class modelClass) {
        return ViewModelProviders.of(requireActivity, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    public static ViewModel getActivityViewModelWithFactory(ViewModelHost target, FragmentActivity requireActivity, Class modelClass, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(requireActivity,factory).get(modelClass);
    }
}
