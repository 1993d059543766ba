/*
 * Result dialog that shows an icon, a message and an optional tip, and closes itself about three
 * seconds after it is shown. Each show variant stores the icon, message and tip in fields, calls
 * BaseDialog.show and then schedules a delayed message on a DismissHandler. initView finds the
 * views in mRootView, and initData copies the fields into them. When the delayed message arrives,
 * the handler dismisses the dialog allowing state loss and then runs callbackDelegate if one is
 * set. The handler holds the dialog only weakly, so a dialog that has been collected is skipped.
 */
package com.sf.tbp.lib.slwidget.widget.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sf.tbp.lib.slwidget.R;
import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.widget.dialog.BaseDialog;

import app.util.StringUtils;
import app.common.widget.base.view.select.callback.DialogCallback;

import java.lang.ref.WeakReference;

/**
 * 弹窗 text 消息
 */

public class MessageResultDialog extends BaseDialog {

    public static final String TAG = "MessageResultDialog";
    public ImageView operationResultIconImage;
    public TextView operationResultText;
    public TextView operationResultTipText;
    public int iconId;
    public String operationResult;
    public String operationResultTip;
    public Handler handler;
    /**
     * Kept across shows: once set, every later timed dismissal of this instance runs it until it
     * is replaced.
     */
    public DialogCallback callbackDelegate; // 回调函数执行

    /**
     * 传入一个弹框类型 一个弹框内容
     */
    public void show(FragmentManager manager, int iconId, String operationResult) {
        // The fields are set before super.show because initData reads them to fill the views.
        this.iconId = iconId;
        this.operationResult = operationResult;
        super.show(manager);
        dismissDelayed();
    }


    //提示信息
    public void showAttentionWithText(FragmentManager manager, String operationResult) {
        show(manager, R.drawable.bures_icon_dialog_attention, operationResult);
    }

    //失败
    public void showFailedWithText(FragmentManager manager, String operationResult) {
        show(manager, R.drawable.bures_icon_dialog_fail, operationResult);
    }

    //成功
    public void showSuccessWithText(FragmentManager manager, String operationResult) {
        show(manager, R.drawable.bures_icon_dialog_success, operationResult);
    }

    /**
     * 传入一个弹框类型 一个弹框提示内容
     */
    public void showSuccessWithTip(FragmentManager manager, int iconId, String tip) {
        // operationResult is not touched here, so the main text keeps whatever an earlier show
        // set, or null on a fresh instance.
        this.iconId = iconId;
        this.operationResultTip = tip;

        super.show(manager);
        dismissDelayed();

    }

    /**
     * 带回调的dialog
     */
    public void showFailedWithText(FragmentManager manager, String operationResult, DialogCallback callbackDelegate) {
        // Same as the two-argument failure form, plus a callback that runs after the automatic
        // dismissal.
        this.callbackDelegate =callbackDelegate;
        show(manager, R.drawable.bures_icon_dialog_fail, operationResult);

    }




    public void showSuccessWithText(FragmentManager manager, String operationResult, String tip) {
        // The tip is stored before delegating, so it is already in place when the delegated show
        // runs.
        this.operationResultTip = tip;
        showSuccessWithText(manager, operationResult);
    }

    public void showFailedWithText(FragmentManager manager,  String operationResult , String tip) {
        this.operationResultTip = tip;
        showFailedWithText(manager, operationResult);
    }

    @Override
    public int getContentViewId() {
        return R.layout.widget_dialog_operation_result;
    }

    @Override
    public void initView() {
        operationResultIconImage = mRootView.findViewById(R.id.operation_result_icon);
        operationResultText = mRootView.findViewById(R.id.operation_result);
        operationResultTipText = mRootView.findViewById(R.id.operation_result_tip);
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initData() {
        operationResultIconImage.setImageResource(iconId);
        operationResultText.setText(operationResult);
        // The tip view is made visible and filled only when the tip is non-empty; otherwise it is
        // left as the layout defines it.
        if (StringUtils.isNotEmpty(operationResultTip)){
            operationResultTipText.setVisibility(View.VISIBLE);
            operationResultTipText.setText(operationResultTip);
        }
    }
    private void dismissDelayed() {
        // Handler with no Looper argument binds to the calling thread's Looper, so show must be
        // called on a thread that has one, normally the main thread. Each call creates a new
        // handler, so showing twice queues two dismissals.
        handler = new DismissHandler(MessageResultDialog.this);
        Message message = new Message();
        // The delay is 3000 ms. The empty Message carries no data because handleMessage does not
        // read it.
        handler.sendMessageDelayed(message, 3000);
    }
    /**
     * 静态Handler 弱引用持有dialog 避免内存泄漏
     */
    public static class DismissHandler extends Handler {

        public WeakReference<MessageResultDialog> dialogRef;

        public DismissHandler(MessageResultDialog messageResultDialog) {
            dialogRef = new WeakReference<>(messageResultDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                MessageResultDialog messageResultDialog = dialogRef.get();
                if (messageResultDialog != null) {
                    // Dismissal comes before the callback. An exception from either is caught and
                    // logged under TAG instead of propagating out of handleMessage.
                    messageResultDialog.dismissAllowingStateLoss();
                    DialogCallback callbackListener =messageResultDialog.getCallbackListener();
                    if (callbackListener != null) {
                        callbackListener.onCallback();
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "handleMessage: " + e);
            }
        }
    }



    private DialogCallback getCallbackListener () {
        return callbackDelegate;

    }


    /**
     * Returns this, so the setter can be chained with a show call.
     */
    public MessageResultDialog setCallbackDelegate(DialogCallback callbackDelegate) {
        this.callbackDelegate =callbackDelegate;

        return this;
    }
}
