/*
 * Registered with ARouter under a route path, it answers the ToolConfig interface mostly by
 * delegating to the Bucket singleton. A few values come from elsewhere: the flavor, version and
 * request codes are constants here, the agreement link and secret key tag come from StringHelper,
 * and the OAID, CDID and Android ID setting come from SceneAdSdk. init does nothing, so the
 * provider needs no setup before use.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.Bucket;

import java.util.List;

import net.keep.NotificationConfig;

@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements ToolConfig
{
/**
 * Nothing is cached here; each Bucket-backed getter calls Bucket.getInstance() again on every
 * call.
 */
@Override public int getDefaultIconRes()
{
return Bucket.getInstance().getDefaultIconRes();
}
@Override public int getFlavorCode()
{
return 0;
}
@Override public Class<?> getMainActivityClass()
{
return Bucket.getInstance().getMainActivityClass();
}
@Override public String getAppName()
{
return Bucket.getInstance().getAppName();
}
@Override public String getAppId()
{
return Bucket.getInstance().getAppId();
}
@Override public String getChannelCode()
{
return Bucket.getInstance().getChannelCode();
}
@Override public String getChannelName()
{
return Bucket.getInstance().getChannelName();
}
@Override public String getUserId()
{
return Bucket.getInstance().getUserId();
}
@Override public String getAppSecret()
{
return Bucket.getInstance().getAppSecret();
}
@Override public String getAppVersion()
{
return Bucket.getInstance().getAppVersion();
}
@Override public int getNetMode()
{
return Bucket.getInstance().getNetMode();
}
/**
 * Fixed in this class instead of read from Bucket, unlike getAppVersion.
 */
@Override public int getVersionCode()
{
return 328;
}
@Override public String getPrdId()
{
return Bucket.getInstance().getPrdId();
}
@Override public String getBuildType()
{
return Bucket.getInstance().getBuildType();
}
@Override public String getDeviceModel()
{
return Bucket.getInstance().getDeviceModel();
}
@Override public String getMarket()
{
return Bucket.getInstance().getMarket();
}
@Override public String getServerHost()
{
return Bucket.getInstance().getServerHost();
}
@Override public String getPrivacyUrl()
{
return Bucket.getInstance().getPrivacyUrl();
}
@Override public String getAgreementUrl()
{
return StringHelper.getText("");
}
@Override public String getSdkVersion()
{
return Bucket.getInstance().getSdkVersion();
}
@Override public String getSignature()
{
return Bucket.getInstance().getSignature();
}
@Override public String getUmengKey()
{
return Bucket.getInstance().getUmengKey();
}
@Override public String getUserAgent()
{
return Bucket.getInstance().getUserAgent();
}
@Override public int getRequestCode()
{
return 636;
}
@Override public NotificationConfig getNotificationConfig()
{
return Bucket.getInstance().getNotificationConfig();
}
@Override public String getOaid()
{
MdidInfo info = SceneAdSdk.getMdidInfo();
// Returns an empty string when SceneAdSdk has no identifier info; getCdid does the same.
return info != null ? info.getOaid() : "";
}
@Override public String getCdid()
{
MdidInfo info = SceneAdSdk.getMdidInfo();
return info != null ? info.getCdid() : "";
}
/**
 * Read from SceneAdSdk, not Bucket, so it follows that SDK's setting.
 */
@Override public boolean isDisableAndroidId()
{
return SceneAdSdk.isDisableAndroidId();
}
@Override public String getSecretKeyTag()
{
return StringHelper.getText("");
}
@Override public Class<?> getSplashActivityClass()
{
return Bucket.getInstance().getSplashActivityClass();
}
@Override public void init(Context context)
{
}
@Override public List<Class<?>> getRegisteredClasses()
{
return Bucket.getInstance().getRegisteredClasses();
}
}
