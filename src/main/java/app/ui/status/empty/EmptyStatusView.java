/*
 * Builds the empty-state view from the common empty layout, filling its image and text from the
 * resource ids given at construction.
 */
package app.ui.status.empty;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.status.factory.StatusViewFactory;

import com.sf.trtms.lib.widget.R;
import com.sf.trtms.lib.widget.status.builder.StatusView;

public class EmptyStatusView implements StatusViewFactory {

    /** 图片资源ID */
    public int imageRes;

    /** 文字资源ID */
    public int textRes;

    public EmptyStatusView(int imageRes, int textRes) {
        this.imageRes = imageRes;
        this.textRes = textRes;
    }

    @Override
    public View createView(LayoutInflater inflater, StatusView statusView) {
        // statusView supplies layout params only; the returned view is not attached.
        View emptyStatusView = inflater.inflate(R.layout.common_empty, statusView, false);
        ((ImageView) emptyStatusView.findViewById(R.id.iv_empty_img)).setImageResource(imageRes);
        ((TextView) emptyStatusView.findViewById(R.id.tv_empty_text)).setText(textRes);
        return emptyStatusView;
    }
}
