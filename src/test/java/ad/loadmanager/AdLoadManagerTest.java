/*
 * Checks the shared AdLoadManager against an interrupt hook set in Settings. Two queued requests
 * both run, and the hook intercepts exactly one of them, which shows up as a single interception
 * log line under the AdLoadManager tag.
 */
package ad.loadmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.impl.ad.model.AdStatus;
import com.app.apiimpl.ad.manager.load.IAdLoad;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sdk.api.core.ad.model.position.AdData;
import app.settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    /** A load request: the position and the statuses it was given. */
    private static final class Request implements IAdLoad {
        final AdData data;
        final List<AdStatus> statuses = new ArrayList<>();

        Request(String code) {
            data = new AdData(code, "native", "1");
        }

        @Override
        public AdData getAdData() {
            return data;
        }

        @Override
        public void updateStatus(AdStatus status) {
            statuses.add(status);
        }
    }

    @After
    public void clearInterrupt() {
        // Settings is one shared instance, so the hook is cleared to keep it out of later tests.
        Settings.getInstance().allInterrupt = null;
    }

    @Test
    public void requestsLoadInTurnAndTheInterruptBlocksOnlyItsKey() {
        // Returns true only for the position whose key is blocked_pos, so feed_pos must pass.
        Settings.getInstance().allInterrupt = data -> "blocked_pos".equals(((AdData) data).getKey());
        Request feed = new Request("feed_pos");
        Request blocked = new Request("blocked_pos");
        AdLoadManager.Companion.get().addLoad(feed);
        AdLoadManager.Companion.get().addLoad(blocked);
        // Draining the main looper lets both queued loads reach their final status.
        shadowOf(Looper.getMainLooper()).idle();

        // The ad SDK has no network, so the load that is let through fails there.
        List<AdStatus> loadingThenFailed = Arrays.asList(AdStatus.LOADING, AdStatus.LOAD_FAILED);
        assertEquals(loadingThenFailed, feed.statuses);
        // The intercepted request also ends LOADING then LOAD_FAILED, so the log count below is
        // what tells the two apart.
        assertEquals(loadingThenFailed, blocked.statuses);
        long interrupted = ShadowLog.getLogsForTag("AdLoadManager").stream()
                .filter(item -> item.msg.equals("preLoadOpt: 广告加载被拦截")).count();
        assertEquals(1, interrupted);
    }
}
