/*
 * Turns a fragment URL into a Fragment instance through ARouter. The URL is first checked against
 * a chain of substrings, and on the first match it is replaced by a fixed route. One branch asks
 * the registered IFragmentService for its path instead, and falls back to a fixed route when no
 * service exists. The module name goes to the fragment as a string extra, and an ErrorFragment is
 * returned when navigation yields nothing.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.StringHelper;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.IFragmentService;
import com.obraren.main.fragment.ErrorFragment;

public class FragmentRouter {

    /**
     * fragmentUrl must not be null, because contains is called on it. Only the first matching
     * branch applies, and a URL that matches none is navigated as given.
     */
    public static Fragment route(String fragmentUrl, String moduleName) {
        if (fragmentUrl.contains(StringHelper.getText(""))) {
            fragmentUrl = StringHelper.getText("");
        } else if (fragmentUrl.contains(StringHelper.getText(""))) {
            fragmentUrl = StringHelper.getText("");
        } else if (fragmentUrl.contains(StringHelper.getText(""))) {
            fragmentUrl = StringHelper.getText("");
        } else if (fragmentUrl.contains(StringHelper.getText(""))) {
            IFragmentService mineFragmentService = AppModuleService.getService(IFragmentService.class);
            if (mineFragmentService == null) {
                fragmentUrl = StringHelper.getText("");
            } else {
                fragmentUrl = mineFragmentService.getMineFragmentPath();
            }
        } else if (fragmentUrl.contains(StringHelper.getText(""))) {
            fragmentUrl = StringHelper.getText("");
        } else if (fragmentUrl.contains(StringHelper.getText(""))) {
            fragmentUrl = StringHelper.getText("");
        }

        Fragment hsView = (Fragment) ARouter.getInstance().build(Uri.parse(fragmentUrl))
                .withString(StringHelper.getText(""), moduleName)
                .navigation();
        // A null from navigation is replaced by ErrorFragment, so this method never returns null.
        if (hsView == null) {
            hsView = new ErrorFragment();
        }
        return hsView;

    }
}
