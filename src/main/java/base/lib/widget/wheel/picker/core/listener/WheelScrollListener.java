/*
 * A one-method listener, so it can be written as a lambda taking the settled wheel.
 */
package base.lib.widget.wheel.picker.core.listener;

import com.sf.tbp.lib.slwidget.widget.wheelview.WheelView;

/**
 * Told when the user has scrolled a wheel and let it settle.
 */
public interface WheelScrollListener {
    void onScrollingFinished(WheelView wheel);
}
