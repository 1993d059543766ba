/*
 * Receives the wheel together with its old and new values as integers.
 */
package base.lib.widget.wheel.picker.core.listener;

import com.sf.tbp.lib.slwidget.widget.wheelview.WheelView;

/**
 * Told when a wheel's current item changes.
 */
public interface WheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
