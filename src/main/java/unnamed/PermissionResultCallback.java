package unnamed;

import java.util.List;

public interface PermissionResultCallback {

    void onResult(com.permissionx.guolindev.request.u23b chainTask, List<String> grantedPermissions);

}
