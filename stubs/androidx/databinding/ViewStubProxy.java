// Stand-in for androidx.databinding.ViewStubProxy (data-binding runtime, not served by the
// registry): stands for a ViewStub in a binding; when the stub is inflated, the inflated layout is
// bound and its rebinds are run by the binding that holds the stub.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * A ViewStub of a binding layout, and the binding of what it inflates.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                DataBindingComponent component = mContainingBinding == null
                        ? null : mContainingBinding.mBindingComponent;
                mViewDataBinding = DataBindingUtil.bind(component, inflated,
                        stub.getLayoutResource());
                mViewStub = null;
                if (mViewDataBinding != null) {
                    mViewDataBinding.mContainingBinding = mContainingBinding;
                    // Runs only the inflated layout's own pending bindings, whereas the library
                    // invalidates the containing binding and forces all of its bindings to run
                    // again.
                    mViewDataBinding.executeBindingsInternal();
                }
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null before inflation or for a plain layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
