package unnamed;

import java.util.List;

public interface PermissionCallback {
    void onPermissionResult(com.permissionx.guolindev.request.u80e permissionScope, List<String> notGrantedList);
}
