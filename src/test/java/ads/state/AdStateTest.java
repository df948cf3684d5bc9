/*
 * Checks that AdStateHolder keeps the first state set after a reset, and that AdViewHolder
 * inflates its view without attaching it to the parent it is given.
 */
package ads.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStateTest {

    @Test
    public void firstResultIsKeptUntilReset() {
        AdStateHolder holder = AdStateHolder.INSTANCE;
        // INSTANCE is shared across tests, so it is reset before its value is relied on.
        holder.reset();
        holder.setState(AdState.SUCCESS);
        // Dropped: SUCCESS was set first and stays until the next reset.
        holder.setState(AdState.ERROR);
        assertEquals(AdState.SUCCESS, holder.getStateLiveData().getValue());

        holder.reset();
        holder.setState(AdState.ERROR);
        assertEquals(AdState.ERROR, holder.getStateLiveData().getValue());
    }

    @Test
    public void viewHolderInflatesItsSlotsWithoutAttaching() {
        Context context = RuntimeEnvironment.getApplication();
        AdViewHolder holder = new AdViewHolder();
        holder.createView(context, new FrameLayout(context));
        // The root stays unattached even though a parent was passed to createView.
        assertNull(holder.getRootView().getParent());
    }
}
