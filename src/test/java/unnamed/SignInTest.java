package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Account sign-in through WeChat authorization: the sign-in service answers "cancelled", and the
 * caller hears it once, as a failure, never as a success.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void cancelledSignInReachesTheCallerOnce() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        List<String> results = new ArrayList<>();
        new AccountLoginHandler().startLogin(null, new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                results.add("success");
            }

            @Override
            public void onFailure(String msg) {
                results.add("failure");
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException hiddenRoute) {
            // after the cancel the helper opens a page by a hidden link: the job ends there
        }
        assertEquals(List.of("failure"), results);
    }
}
