/*
 * Robolectric tests check two things. Every tracked event must reach the log tag DNReport as its
 * name, followed by its parameters in braces. AppConfig's phrases must be kept outside any one
 * instance, with both empty and null reading back as an empty string.
 */
package app.data.config;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clean.tracking.EventTracker;
import app.shared.sdk.core.StatsTracker;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Test
    public void eventsReachTheReportWithTheirNamesAndParameters() {
        // Clearing the log first keeps reports from earlier tests out of the compared list; events
        // without parameters log the bare name.
        ShadowLog.clear();
        AnalyticsEvents.INSTANCE.logLotteryDraw15Click();
        EventTracker.INSTANCE.trackCleanShow();
        EventTracker.INSTANCE.trackSetupClick("wifi");
        Bundle params = new Bundle();
        params.putInt("duration", 5);
        StatsTracker.trackWithParams("app_configuration_complete", params);

        List<String> reported = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DNReport")) reported.add(item.msg);
        assertEquals(Arrays.asList("lottery_draw15_click", "clean_show", "home_setup_click {type=wifi}",
                "app_configuration_complete {duration=5}"), reported);
    }

    @Test
    public void settingsOutliveTheInstanceAndEmptyOrNullReadBackEmpty() {
        AppConfig config = AppConfig.Companion.getInstance();
        config.setDayPhrase("day-1");
        config.setTotalPhrase("total-9");
        // A second instance built directly reads what the singleton wrote, so the phrases live in
        // shared storage rather than in fields.
        AppConfig fresh = new AppConfig();
        assertEquals("day-1", fresh.getDayPhrase());
        assertEquals("total-9", fresh.getTotalPhrase());

        config.setDayPhrase("");
        config.setTotalPhrase(null);
        assertEquals("", fresh.getDayPhrase());
        assertEquals("", fresh.getTotalPhrase());
    }
}
