/*
 * Checks that ImageTextAdViewHolder inflates without attaching to the parent and reports its
 * clickable views.
 */
package app.ad.template.imagetext;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageTextAdViewHolderTest {

    @Test
    public void inflatesWithoutAttachingAndTheWholeCardTakesClicks() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageTextAdViewHolder template = new ImageTextAdViewHolder();
        template.inflate(parent.getContext(), parent);
        assertEquals(0, parent.getChildCount());

        // The expected order is title, container, action button, then root; listing the root is
        // what makes the whole card clickable.
        assertEquals(Arrays.<View>asList(template.getTitleView(), template.getContainer(), template.getActionButton(),
                template.getRootView()), template.getClickableViews());
    }
}
