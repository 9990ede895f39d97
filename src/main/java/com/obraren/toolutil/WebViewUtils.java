/*
 * Holds two unrelated helpers. evaluateJs passes a script to TaskRunner.run, and
 * pingAverageLatency runs ping in a shell and pulls the average round-trip time from its summary
 * line.
 */
package com.obraren.toolutil;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.ShellUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Scanner;

import unnamed.TaskRunner;

public class WebViewUtils {
    public static void evaluateJs(WebView webView, String js) {
        try {
            TaskRunner.run(() -> {
                // A null webview or a blank script makes the task do nothing; the check runs
                // inside the task.
                if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                    // evaluateJavascript needs API 19 (KITKAT). Older versions load a javascript:
                    // URL instead, and SensorsDataAutoTrackHelper is also told about that URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(js, null);
                    } else {
                        String url = "javascript:" + js;
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String pingAverageLatency() {
        String ip = "223.5.5.5";
        String result = null;
        String line = "";
        ShellUtils.CommandResult commandResult = ShellUtils.execCmd(String.format("ping -c 4 %s", ip), false);
        String successMsg = commandResult.successMsg;
        Scanner scan = new Scanner(successMsg);
        while (scan.hasNext()) {
            line = scan.nextLine();
            if (line == null) {
                break;
            }
            if (line.contains("avg")) {
                // On a line like "rtt min/avg/max/mdev = 10.123/12.456/15.789/1.234 ms", the first
                // slash at or after index 20 precedes the average and the next dot ends it, giving
                // 12.
                int i = line.indexOf("/", 20);
                int j = line.indexOf(".", i);
                result = line.substring(i + 1, j);
            }
        }
        result += "mm";
        return result;
    }
}
