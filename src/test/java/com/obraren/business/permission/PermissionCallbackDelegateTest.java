package com.obraren.business.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The permission callback wrapper passes a denial with nothing denied straight on; a grant first
 * checks the location service, which is off here, and opens the location guide by its hidden link:
 * the job ends there, before the wrapped listener hears of the grant.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionCallbackDelegateTest {

    private final List<String> heard = new ArrayList<>();

    private final PermissionHelper.PermissionListener listener = new PermissionHelper.PermissionListener() {
        @Override
        public void onDenied(@NonNull List<String> deniedList, @NonNull List<String> rationaleList) {
            heard.add("denied " + deniedList);
        }

        @Override
        public void onGranted(@NonNull List<String> permissions) {
            heard.add("granted " + permissions);
        }

        @Override
        public void onDelayed(long fromTime, List<String> delayed) {
            heard.add("delayed");
        }

        @Override
        public void onRequesting() {
            heard.add("requesting");
        }

        @Override
        public void onConfirmed() {
            heard.add("confirmed");
        }

        @Override
        public void onAlreadyGranted(@NonNull List<String> permissions) {
            heard.add("already " + permissions);
        }
    };

    @Test
    public void grantGoesToTheLocationGuideFirst() {
        PermissionCallbackDelegate delegate = new PermissionCallbackDelegate(listener);
        delegate.onDenied(Collections.emptyList(), Collections.emptyList());
        assertEquals(Collections.singletonList("denied []"), heard);

        String guideOpened = null;
        try {
            delegate.onGranted(Collections.singletonList("location"));
        } catch (HandlerException hiddenLink) {
            guideOpened = hiddenLink.getMessage();
        }
        assertTrue(guideOpened != null);
        assertEquals(1, heard.size());
    }
}
