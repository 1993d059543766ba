/*
 * Holds the saved photo path as LiveData, shared by everything that obtains it from the same
 * ViewModelStoreOwner; obtain returns that owner's cached instance, creating one through the
 * no-argument constructor on first request.
 */
package com.sf.trtms.lib.photo.camerax.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class CameraXViewModel extends ViewModel {

    public MutableLiveData<String> photoPath = new MutableLiveData<>();

    public CameraXViewModel() {
    }

    public static CameraXViewModel obtain(ViewModelStoreOwner viewModelStoreOwner) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProvider.NewInstanceFactory()).get(CameraXViewModel.class);
    }

    public MutableLiveData<String> getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String path) {
        // postValue hands delivery to the main thread, so this can be called from any thread;
        // several quick posts may collapse into the last one.
        photoPath.postValue(path);
    }
}
