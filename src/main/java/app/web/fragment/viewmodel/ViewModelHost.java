package app.web.fragment.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sf.trtms.lib.base.base.v2.vm.BaseViewModel;

/**
 * Host that creates its ViewModel, either scoped to a fragment or shared across an activity.
 */
public interface ViewModelHost<VM extends ViewModel> {

    /**
     * @return the created ViewModel
     */
    public VM createViewModel();

    /**
     *
     * @param requireFragment the fragment that scopes the ViewModel
     * @param modelClass the Class of BaseViewModel
     * @return the created ViewModel
     */
    public VM createFragmentViewModel(Fragment requireFragment, Class<? extends BaseViewModel> modelClass);

    /**
     *
     * @param requireFragment the fragment that scopes the ViewModel
     * @param modelClass the Class of BaseViewModel
     * @param factory the factory to new ViewModel
     * @return the created ViewModel
     */
    public VM createFragmentViewModelWithFactory(Fragment requireFragment, Class<? extends BaseViewModel> modelClass, ViewModelProvider.Factory factory);

    /**
     *
     * @param requireActivity the activity that scopes the ViewModel
     * @param modelClass the Class of BaseViewModel
     * @return the created ViewModel
     */
    public VM createActivityViewModel(FragmentActivity requireActivity, Class<? extends BaseViewModel> modelClass);

    /**
     *
     * @param requireActivity the activity that scopes the ViewModel
     * @param modelClass the Class of BaseViewModel
     * @param factory the factory to new ViewModel
     * @return the created ViewModel
     */
    public VM createActivityViewModelWithFactory(FragmentActivity requireActivity, Class<? extends BaseViewModel> modelClass,ViewModelProvider.Factory factory);

}
