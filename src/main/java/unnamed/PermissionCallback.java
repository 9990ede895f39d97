/*
 * Receives a PermissionX ForwardScope together with the permissions still not granted.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {
    void onPermissionResult(com.permissionx.guolindev.request.ForwardScope permissionScope, List<String> notGrantedList);
}
