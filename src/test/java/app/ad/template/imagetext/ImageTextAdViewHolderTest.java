package app.ad.template.imagetext;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ImageTextAdViewHolderTest {

    @Test
    public void inflatesWithoutAttachingAndTheWholeCardTakesClicks() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageTextAdViewHolder template = new ImageTextAdViewHolder();
        template.inflate(parent.getContext(), parent);
        assertEquals(0, parent.getChildCount());

        assertEquals(Arrays.<View>asList(template.getTitleView(), template.getContainer(), template.getActionButton(),
                template.getRootView()), template.getClickableViews());
        assertEquals(6, new HashSet<>(Arrays.<View>asList(template.getRootView(), template.getContainer(),
                template.getTitleView(), template.getBodyView(), template.getImageView(), template.getActionButton())).size());
    }
}
