/*
 * A detail card for a redemption that failed. It inflates its own layout and caches five text
 * fields; bind then shows the scene, order number, payment method label, operate time and the
 * failure reason.
 */
package com.sf.trtms.component.tocwallet.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.DepositDetailBean;
import com.sf.trtms.component.tocwallet.domain.PaymentWayType;

public class RedemptionFailedDetailView extends ConstraintLayout {
    public TextView sceneView, wayView, timeView, numView, failReasonView;

    public RedemptionFailedDetailView(Context context) {
        super(context);
        ViewGroup.inflate(context, R.layout.tocwallet_redemption_failed_detail, this);
        sceneView = findViewById(R.id.scene_detail);
        numView = findViewById(R.id.num_detail);
        wayView = findViewById(R.id.way_detail);
        timeView = findViewById(R.id.time_detail);
        failReasonView = findViewById(R.id.fail_reason_detail);
    }

    public void bind(DepositDetailBean detail){
        sceneView.setText(detail.sceneName);
        numView.setText(detail.paymentOrderNumber);
        // The payment method label is resolved through the PaymentWayType display string resource,
        // as in the other detail cards.
        wayView.setText(getContext().getResources().getString(PaymentWayType.getPayMentWay(detail.paymentMethod).getDisplayId()));
        timeView.setText(detail.operateTime);
        // The failure reason is taken from the bean's describe field.
        failReasonView.setText(detail.describe);
    }
}
