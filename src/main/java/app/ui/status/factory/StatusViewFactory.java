/*
 * Contract for building the view a status layout shows for one state.
 */
package app.ui.status.factory;

import android.view.LayoutInflater;
import android.view.View;

import com.sf.trtms.lib.widget.status.builder.StatusView;

public interface StatusViewFactory {

    View createView(LayoutInflater inflater, StatusView statusView);

}
