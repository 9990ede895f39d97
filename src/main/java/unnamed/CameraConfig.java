package unnamed;

import android.graphics.Point;

/**
 * 扫码相机的预览分辨率
 */
public interface CameraConfig {

    /**
     * 相机预览的分辨率；未打开相机时为 null
     */
    Point getResolution();
}
