// Stand-in for DSBridge-Android (wendu.dsbridge): a WebView whose Java API objects the page calls by method name
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page calls {@code _dsbridge.call("[namespace.]method", "{data: ..., _dscbstub: "callbackName"}")}.
 * A method {@code m(Object)} answers at once; a method {@code m(Object, CompletionHandler)} answers
 * through the handler, which calls the page's {@code callbackName(value)}.
 */
public class DWebView extends WebView {

    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, List<Object>> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Adds an API object; an object of the same class in the namespace is replaced
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        String key = namespace == null ? "" : namespace;
        List<Object> objects = javaScriptNamespaceInterfaces.get(key);
        if (objects == null) {
            objects = new ArrayList<>();
            javaScriptNamespaceInterfaces.put(key, objects);
        }
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (objects.get(i).getClass() == object.getClass()) {
                objects.remove(i);
            }
        }
        objects.add(object);
    }

    private void callPage(String js) {
        mainHandler.post(() -> evaluateJavascript(js, null));
    }

    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                String namespace = "";
                int dot = methodName.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = methodName.substring(0, dot);
                    methodName = methodName.substring(dot + 1);
                }
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                List<Object> objects = javaScriptNamespaceInterfaces.get(namespace);
                if (objects != null) {
                    for (Object object : objects) {
                        Method async = find(object, methodName, Object.class, CompletionHandler.class);
                        if (async != null) {
                            async.invoke(object, data, new PageCompletionHandler(callback));
                            ret.put("code", 0);
                            return ret.toString();
                        }
                        Method sync = find(object, methodName, Object.class);
                        if (sync != null) {
                            Object value = sync.invoke(object, data);
                            ret.put("code", 0);
                            ret.put("data", value == null ? "" : value);
                            return ret.toString();
                        }
                    }
                }
                ret.put("code", -1);
                ret.put("data", "Js bridge method not found: " + methodName);
            } catch (Exception e) {
                try {
                    ret.put("code", -1);
                    ret.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
                } catch (Exception ignored) {
                }
            }
            return ret.toString();
        }

        private Method find(Object object, String name, Class<?>... types) {
            try {
                Method method = object.getClass().getMethod(name, types);
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    private class PageCompletionHandler implements CompletionHandler<Object> {

        private final String callback;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private void answer(Object value, boolean last) {
            if (callback == null) {
                return;
            }
            String arg = value == null ? "" : JSONObject.quote(String.valueOf(value));
            String js = "window." + callback + "&&window." + callback + "(" + arg + ");";
            if (last) {
                js += "delete window." + callback + ";";
            }
            callPage(js);
        }
    }
}
