package unnamed;

import com.baidu.mobads.sdk.api.NativeCPUManager;

/**
 * 百度内容联盟的加载回调
 */
public abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {
}
