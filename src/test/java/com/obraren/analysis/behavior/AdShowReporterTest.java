package com.obraren.analysis.behavior;

import static org.junit.Assert.assertEquals;

import com.obraren.tool.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdShowReporterTest {

    @Test
    public void onlyTheFirstFiveEcpmsOfFiftyOrMoreAreCounted() {
        AdShowReporter reporter = AdShowReporter.getInstance();

        reporter.reportEcpm(30, "1");
        for (int i = 0; i < 6; i++) {
            reporter.reportEcpm(60, "1");
        }

        assertEquals(5, PreferenceHelper.getInt("OVER_50ECPM_TIMES"));
        assertEquals(300d, PreferenceHelper.getDouble("SUM_ECPM"), 0.001);
    }
}
