/*
 * Callback that receives a permission request's explain scope and the permissions that were
 * granted.
 */
package unnamed;

import java.util.List;

public interface PermissionResultCallback {

    void onResult(com.permissionx.guolindev.request.ExplainScope chainTask, List<String> grantedPermissions);

}
