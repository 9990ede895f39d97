/*
 * Routes links through ARouter and the launch helper. Every navigate variant funnels into
 * navigateWithCallback, which builds a fixed route, copies the URI's query parameters onto it as
 * booleans or strings, adds a location permission when the url extra is in allowedHosts, then
 * navigates. handleLink instead packs the path and extras into JSON for LaunchHelper and may
 * record a source event.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.business.web.data.WebPermissionType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * 路由跳转工具
 */

public class RouterHelper {

    /**
     * Filled once in the static block and read only by attachLocationPermission, which matches it
     * against the whole url extra rather than a parsed host.
     */
    private static final Set<String> allowedHosts = new HashSet<>();

    public static void navigate(android.net.Uri uri, Context context) {
        navigateWithCallback(uri, context, null);
    }

    static {
        allowedHosts.add(com.obraren.app.StringHelper.getText(""));
        allowedHosts.add(com.obraren.app.StringHelper.getText(""));
    }


    public static void openDeepLink(String link) {
        Uri uri = Uri.parse(link);
        handleLink(uri);
    }

    public static void navigateWithCallback(Uri uri, Context context, NavigationCallback callback) {
        Map<String, String> maps = TextUtils.splitQueryParameters(uri);
        // Every navigation starts from the same route with one fixed string extra, and the query
        // parameters are added on top.
        Postcard postcard = ARouter.getInstance().build(com.obraren.app.StringHelper.getText(""))
        .withString(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));

        if (maps.size() > 0) {
            Iterator<String> iter = maps.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = maps.get(key);
                // The value is lower-cased and compared with two configured texts. On a match
                // Boolean.parseBoolean is used, which gives true only for "true" in any case;
                // otherwise the value goes in as a string.
                if (value.toLowerCase().equals(com.obraren.app.StringHelper.getText("")) || value.toLowerCase().equals(com.obraren.app.StringHelper.getText(""))) {
                    postcard.withBoolean(key, Boolean.parseBoolean(value));
                } else {
                    postcard.withString(key, value);
                }

            }
        }
        // Must run after the parameters are copied, because it reads the url extra they supply.
        attachLocationPermission(postcard);
        postcard.navigation(context, callback);
    }

    /**
     * 普通页面跳转
     */
    public static void openPage(String path) {
        ARouter.getInstance().build(com.obraren.app.StringHelper.getText(""))
        .withBoolean(com.obraren.app.StringHelper.getText(""), false)
        .withString(com.obraren.app.StringHelper.getText(""), path).navigation();
    }

    private static Postcard attachLocationPermission(Postcard postcard) {
        String url = postcard.getExtras().getString(com.obraren.app.StringHelper.getText(""));
        // This is an exact string match: a url must equal an entry in full to get the LOCATION
        // permission extra, and empty or missing urls are skipped.
        if (!android.text.TextUtils.isEmpty(url) && allowedHosts.contains(url)) {
            postcard.withSerializable(com.obraren.app.StringHelper.getText(""), WebPermissionType.LOCATION);
        }
        return postcard;
    }

    /**
     * Navigates a fixed route with the extras text and the url as two string extras, with no query
     * parsing or permission step.
     */
    public static void navigateWithExtras(String url, String extras) {
        ARouter.getInstance().build(com.obraren.app.StringHelper.getText(""))
        .withString(com.obraren.app.StringHelper.getText(""), extras)
        .withString(com.obraren.app.StringHelper.getText(""), url).navigation();
    }

    public static void navigateUri(String uri) {
        navigateWithCallback(Uri.parse(uri), null, null);
    }

    public static void navigateUriWithContext(String uri, Context context) {
        navigateWithCallback(Uri.parse(uri), context, null);
    }

    public static void handleLink(Uri uri) {
        Map<String, String> maps = TextUtils.splitQueryParameters(uri);

        // This is a fastjson object, separate from the org.json one used for the tracking event
        // below.
        JSONObject json = new JSONObject();

        String source = maps.get(com.obraren.app.StringHelper.getText(""));
        String path = maps.get(com.obraren.app.StringHelper.getText(""));
        String extras = maps.get(com.obraren.app.StringHelper.getText(""));
        json.put(com.obraren.app.StringHelper.getText(""), path);
        if (!android.text.TextUtils.isEmpty(extras)) {
            // The extras must be JSON object text; parseObject throws on malformed text, and that
            // happens before launch is called.
            json.put(com.obraren.app.StringHelper.getText(""), JSON.parseObject(extras));
        }

        com.obraren.sceneadsdk.adcore.core.launch.LaunchHelper.launch(ActivityUtils.getTopActivity(), json.toString());

        // The source event is tracked only after the launch call, and only when a source parameter
        // is present.
        if (!android.text.TextUtils.isEmpty(source)) {
            try {
                org.json.JSONObject e = new org.json.JSONObject();
                e.put(com.obraren.app.StringHelper.getText(""), source);
                SensorsDataHelper.trackEvent(com.obraren.app.StringHelper.getText(""), e);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * 普通页面跳转
     */
    public static void navigateToUri(Uri uri) {
        navigateWithCallback(uri, null, null);
    }

    /**
     * 普通页面跳转
     */
    public static void navigateToUriWithCallback(Uri uri, NavigationCallback callback) {
        navigateWithCallback(uri, null, callback);
    }

    public static void navigateUriWithCallback(String s, NavigationCallback callback) {
        navigateWithCallback(Uri.parse(s), null, callback);
    }
}
