package com.obraren.business.module.freewifi.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.obraren.business.R;

import java.util.Locale;
import java.util.Random;

/**
 * 附近有免费 WiFi 的提示弹窗（第一轮、第二轮或按需弹出）
 */
public class FreeWiFiTipDialog {

    public static final String TAG = "FreeWiFiTipDialog";

    private static final Random RANDOM = new Random();

    private final AlertDialog dialog;

    public FreeWiFiTipDialog(Activity activity) {
        this(activity, false, false);
    }

    /**
     * @param second 第二轮弹窗
     * @param first  第一轮弹窗
     */
    public FreeWiFiTipDialog(Activity activity, boolean second, boolean first) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(second ? R.string.free_wifi_tip_title_again : R.string.free_wifi_tip_title)
                .setMessage(activity.getString(R.string.free_wifi_tip_message, getRandomWiFiSSID()))
                .setPositiveButton(R.string.free_wifi_tip_ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    /**
     * 随机的 WiFi 名称
     */
    public static String getRandomWiFiSSID() {
        return String.format(Locale.US, "WiFi-%04X", RANDOM.nextInt(0x10000));
    }
}
