/*
 * Runnable that builds the shared cookie store from the configured store name when one is set. Any
 * exception is logged instead of being thrown.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.util.ALog;

final class CookieInitTask implements Runnable {
    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(CookieHolder.getStoreName())) {
                CookieHolder.store = new CookieHolder.CookieStore(CookieHolder.getStoreName());
            }
        } catch (Exception ex) {
            ALog.e("anet.CookieManager", "", null, ex, new Object[0]);
        }
    }
}
