/*
 * Empty class that exists only to carry the data binding build-info annotation.
 */
package app.binding.info;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

}
