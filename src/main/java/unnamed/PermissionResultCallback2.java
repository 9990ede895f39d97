package unnamed;

import com.permissionx.guolindev.request.u23b;

import java.util.List;

public interface PermissionResultCallback2 {
    void onPermissionResult(u23b scope, List<String> acceptedList, boolean allGranted);
}
