package ads.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdStateTest {

    @Test
    public void firstResultIsKeptUntilReset() {
        AdStateHolder holder = AdStateHolder.INSTANCE;
        holder.reset();
        holder.setState(AdState.SUCCESS);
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
        assertNull(holder.getRootView().getParent());
        List<View> slots = Arrays.asList(holder.getAdContainer(), holder.getTitleView(), holder.getIconView(),
                holder.getImageView(), holder.getDescView(), holder.getActionView());
        assertFalse(slots.contains(null));
        assertEquals(6, new HashSet<>(slots).size());
    }
}
