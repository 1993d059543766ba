/*
 * A detail card for a deposit redemption, filled the same way as the payment card but from the
 * redemption detail layout. The constructor caches four text fields, and bind writes the scene,
 * order number, payment method label and operate time into them.
 */
package com.sf.trtms.component.tocwallet.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.DepositDetailBean;
import com.sf.trtms.component.tocwallet.domain.PaymentWayType;

public class RedemptionDetailView extends ConstraintLayout {

    public TextView sceneView, wayView, timeView, numView;

    public RedemptionDetailView(Context context) {
        super(context);
        // The lookups below rely on this layout defining the scene_detail, num_detail, way_detail
        // and time_detail ids.
        ViewGroup.inflate(context, R.layout.tocwallet_redemption_detail, this);
        sceneView = findViewById(R.id.scene_detail);
        numView = findViewById(R.id.num_detail);
        wayView = findViewById(R.id.way_detail);
        timeView = findViewById(R.id.time_detail);
    }

    public void bind(DepositDetailBean detail){
        sceneView.setText(detail.sceneName);
        numView.setText(detail.paymentOrderNumber);
        wayView.setText(getContext().getResources().getString(PaymentWayType.getPayMentWay(detail.paymentMethod).getDisplayId()));
        timeView.setText(detail.operateTime);
    }
}
