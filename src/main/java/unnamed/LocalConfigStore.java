/*
 * Keeps one string value in a PrefsHelper-backed preferences file, with a lazily created shared
 * instance for reading and writing it.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class LocalConfigStore
{
private static LocalConfigStore instance;
public static final String PREFS_NAME = StringHelper.getText("");
private PrefsHelper prefs;
private LocalConfigStore(Context context)
{
prefs = new PrefsHelper(context, StringHelper.getText(""));
}
/**
 * The first caller's context builds the instance; contexts passed on later calls are ignored.
 */
public static LocalConfigStore getInstance(Context context)
{
if (instance == null)
{
instance = new LocalConfigStore(context);
}
return instance;
}
public void saveValue(String value)
{
LogUtils.logi(StringHelper.getText(""),
StringHelper.getText("") + value);
prefs.putString(StringHelper.getText(""), value);
}
public String getSavedValue()
{
return prefs.getString(StringHelper.getText(""));
}
}
