/*
 * Callback that receives a device id result code, typed as UUIDType, along with text.
 */
package unnamed;

import com.sdk.engine.UUIDType;

public interface DeviceIdResultCallback {

    void onResult(@UUIDType int result, String text);

}
