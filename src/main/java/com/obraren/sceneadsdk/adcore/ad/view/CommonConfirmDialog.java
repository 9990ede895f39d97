package com.obraren.sceneadsdk.adcore.ad.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * 确认对话框：标题、内容、确认与取消按钮
 */
public class CommonConfirmDialog {

    private final AlertDialog.Builder builder;
    private String positiveText;
    private String negativeText;
    private ConfirmListener listener;
    private AlertDialog dialog;

    public CommonConfirmDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setPositiveText(String text) {
        positiveText = text;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        builder.setPositiveButton(positiveText, (d, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        builder.setNegativeButton(negativeText, (d, which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
