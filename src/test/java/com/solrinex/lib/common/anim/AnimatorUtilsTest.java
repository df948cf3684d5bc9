/*
 * Checks three animation helpers with the choreographer paused, so frames come only as the looper
 * clock advances. The first is AnimatorUtils' coin flight between two views. The second is
 * LifecycleAnimator's event stream, which follows the activity's lifecycle. The third is
 * LotteryViewHost's single dial view. Each test works on one set-up activity. The seen list
 * collects callback names or AnimationEvent objects in arrival order, and idleFor advances the
 * main looper in 20 ms steps.
 */
package com.solrinex.lib.common.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solrinex.lib.common.anim.handler.AnimationEvent;
import com.solrinex.lib.common.anim.handler.LifecycleAnimator;
import com.solrinex.lib.common.widget.dial.LotteryDialView;
import com.solrinex.lib.common.widget.dial.LotteryViewHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AnimatorUtilsTest {
    private final ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup();
    /**
     * Strings in the first test and AnimationEvent objects in the second; JUnit makes a fresh
     * instance for each test.
     */
    private final List<Object> seen = new ArrayList<>();

    // With frames paused, each step of the clock draws one frame.
    private static void idleFor(long millis) {
        ShadowChoreographer.setPaused(true);
        // Rounds up to whole 20 ms steps: idleFor(500) takes 25 steps and idleFor(10) takes one.
        for (long t = 0; t < millis; t += 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void coinsFlyFromStartToEndAndAreRemoved() {
        FrameLayout parent = new FrameLayout(page.get());
        View start = new View(page.get());
        View end = new View(page.get());
        // Both views are 40 by 50 pixels; each coin later copies this width.
        parent.addView(start, 40, 50);
        parent.addView(end, 40, 50);
        start.setX(40);
        start.setY(300);
        end.setX(240);
        end.setY(20);
        page.get().setContentView(parent);
        // Lays out the parent so the start and end positions are settled before any coin is made.
        shadowOf(Looper.getMainLooper()).idle();
        AnimationModels.AnimationCallback callback = new AnimationModels.AnimationCallback() {
            public void onStart(Animator animation) {
                seen.add("start");
            }

            public void onUpdate(float value) {
                // Only the exact final value 1 is recorded, so "at end" shows that a flight
                // reached its end.
                if (value == 1f) seen.add("at end");
            }

            public void onEnd(Animator animation) {
                seen.add("end");
            }
        };

        // A count of 0, a null parent and a last argument of -1 each add no coin, so the parent
        // still holds only start and end.
        AnimatorUtils.INSTANCE.startFlyingAnimations(parent, start, end, 0, callback);
        AnimatorUtils.INSTANCE.startFlyingAnimation(null, start, end, callback, 0);
        AnimatorUtils.INSTANCE.startFlyingAnimation(parent, start, end, callback, -1);
        assertEquals(2, parent.getChildCount());

        AnimatorUtils.INSTANCE.startFlyingAnimations(parent, start, end, 2, callback);
        // The batch of two adds its coins as children 2 and 3.
        assertEquals(4, parent.getChildCount());
        View coin = parent.getChildAt(2);
        // A new coin starts at the start view's position (40, 300).
        assertEquals(40f, coin.getX(), 0f);
        assertEquals(300f, coin.getY(), 0f);
        assertEquals(40, coin.getLayoutParams().width);
        idleFor(400);
        // After 400 ms the coin lies strictly between start (40, 300) and end (240, 20) on both
        // axes.
        assertTrue(coin.getX() > 40f && coin.getX() < 240f && coin.getY() < 300f && coin.getY() > 20f);
        idleFor(1000);
        // By 1400 ms both coins have ended and been removed, leaving only start and end.
        assertEquals(2, parent.getChildCount());
        // The two-coin batch produced a single start, "at end" and end in total, and the earlier
        // calls added none.
        assertEquals(List.of("start", "at end", "end"), seen);
    }

    private Object last() {
        Object event = seen.get(seen.size() - 1);
        // An Update gives its value, which is a String according to the casts below; any other
        // event gives its class, so End is compared by class.
        return event instanceof AnimationEvent.Update ? ((AnimationEvent.Update) event).getValue() : event.getClass();
    }

    @Test
    public void lifecycleAnimatorPublishesValuesAndFollowsThePage() {
        LifecycleAnimator animator = new LifecycleAnimator(page.get(), events -> {
            // observeForever keeps receiving events while the page is paused, so the silence
            // during the pause below comes from the animator itself.
            events.observeForever(seen::add);
            return Unit.INSTANCE;
        });
        animator.startAnimation(new View(page.get()), 1000, 0f, 100f);
        assertTrue(seen.get(0) instanceof AnimationEvent.Start);
        // Start is published first, then an Update of "0" at once, before any frame is drawn.
        assertEquals("0", last());
        idleFor(500);
        float halfway = Float.parseFloat((String) last());
        assertTrue(halfway > 0f && halfway < 100f);

        page.pause();
        int count = seen.size();
        idleFor(2000);
        // No events arrive during 2000 ms of pause, so the animator holds still with the page.
        assertEquals(count, seen.size());
        page.resume();
        idleFor(1000);
        // After resuming, the run finishes within 1000 ms, ending with End just after a final
        // "100".
        assertEquals(AnimationEvent.End.class, last());
        seen.remove(seen.size() - 1);
        assertEquals("100", last());

        // A 10000-long run is cut short by destroying the page, which still publishes End.
        animator.startAnimationWithDelay(0, 10000, new LinearInterpolator(), 0f, 1f);
        idleFor(100);
        page.pause().stop().destroy();
        assertEquals(AnimationEvent.End.class, last());
    }

    @Test
    public void dialIsMadeOnceAndPutOnTheGivenParent() {
        LotteryViewHost host = new LotteryViewHost();
        FrameLayout first = new FrameLayout(page.get());
        host.addToParent(page.get(), first);
        View dial = first.getChildAt(0);
        // The host builds the dial on first use and adds it as child 0.
        assertTrue(dial instanceof LotteryDialView);
        // Put on another parent, it leaves the first.
        FrameLayout second = new FrameLayout(page.get());
        host.addToParent(page.get(), second);
        // The same dial instance is reused rather than built again.
        assertSame(dial, second.getChildAt(0));
        assertEquals(0, first.getChildCount());
    }
}
