/*
 * Fills the inherited json object with app, device, version, account and timing fields and returns
 * it serialized.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public class GameRequestBuilder
        extends BaseRequestBuilder
{
private String generateRequestId()
{
// Hex of the current millis, a hyphen, then hex of a non-negative random int; a time of 255 ms and
// a draw of 16 give "ff-10".
return Long.toHexString(System.currentTimeMillis()) + "-" +
        Integer.toHexString(new Random().nextInt(Integer.MAX_VALUE));
}
@Override public String buildJson()
{
Context context = com.cmcm.cmgame.utils.u2a9.ᙴ();
json.addProperty("app_id", com.cmcm.cmgame.utils.u2a9.ᙃ());
String deviceId = com.cmcm.cmgame.utils.u7d5.Ȼ(context);
json.addProperty("device_id", deviceId);
int versionCode = com.cmcm.cmgame.utils.u13b9.ᆡ(context);
String gameVersin = Integer.toString(versionCode);
json.addProperty("client_ver", gameVersin);
json.addProperty("client_cn", "");
String imei = com.cmcm.cmgame.utils.u2a9.Գ();
json.addProperty("client_iid", imei);
// Both account values are read from the GameAccountManager singleton each time the JSON is built.
String token = GameAccountManager.getInstance().getToken2();
json.addProperty("token", token);
long mid = com.cmcm.cmgame.utils.u2a9.Ꮉ();
json.addProperty("uid", Long.toString(mid));
String restorePayload = GameAccountManager.getInstance().getRestorePayLoad2();
json.addProperty("restore_payload", restorePayload);
// Seconds since the epoch, from integer division of the millisecond clock.
long echoToken = System.currentTimeMillis() / 1000;
json.addProperty("echo_token", Long.toString(echoToken));
json.addProperty("access_key", "YOUR_ACCESS_KEY");
String requestId = generateRequestId();
json.addProperty("request_id", requestId);
return json.toString();
}
}
