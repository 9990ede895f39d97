// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: app-download progress listener.
package com.bytedance.sdk.openadsdk;

/**
 * The placeholder ads download no apps, so no progress is ever reported.
 */
public interface TTAppDownloadListener {
}
