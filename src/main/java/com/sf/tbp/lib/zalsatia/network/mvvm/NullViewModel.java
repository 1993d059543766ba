/*
 * Empty BaseViewModel for screens, like CameraWebActivity, needing no requests.
 */
package com.sf.tbp.lib.zalsatia.network.mvvm;

import com.sf.trtms.lib.base.base.v2.vm.BaseViewModel;

public class NullViewModel extends BaseViewModel {
}
