/*
 * Receives an ExplainScope, a list of permission names and an all-granted flag.
 */
package unnamed;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface PermissionResultCallback2 {
    void onPermissionResult(ExplainScope scope, List<String> acceptedList, boolean allGranted);
}
