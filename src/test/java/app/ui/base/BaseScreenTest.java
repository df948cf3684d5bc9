/*
 * Checks that a BindingFragment uses the binding it creates as its view and turns each UI state
 * posted to its view model into hook calls, a toast and a log. Screen records each hook call in a
 * list. The test adds it to a set-up activity and idles the main looper so the view exists. It
 * then pauses and resumes once, posts four states, and compares the recorded order.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.databinding.DialogMoreBinding;
import cn.glhandroiddwn.ujctsoptic.fld.R;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    /**
     * setup() takes the activity through create, start and resume, so fragments are added to an
     * already resumed page.
     */
    private final ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup();

    public static class Screen extends BindingFragment<DialogMoreBinding> {
        /**
         * An anonymous subclass, so the test can set the view model's UI state directly.
         */
        final BaseViewModel model = new BaseViewModel() {
        };
        /**
         * Hook calls in the order they ran; the test compares this with an exact list.
         */
        final List<String> shown = new ArrayList<>();

        @Override
        public BaseViewModel getViewModel() {
            return model;
        }

        @Override
        public DialogMoreBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            // Inflates the real dialog_more layout into the container without attaching it, with
            // no binding component.
            return new DialogMoreBinding(null, inflater.inflate(R.layout.dialog_more, parent, false));
        }

        @Override
        public void showLoading() {
            shown.add("loading");
        }

        @Override
        public void hideLoading() {
            shown.add("hidden");
        }

        @Override
        public void onFirstResume() {
            shown.add("first resume");
        }
    }

    @Test
    public void screenShowsItsBindingAndFollowsTheUiState() {
        Screen screen = new Screen();
        // commitNow attaches the fragment at once, so its view exists before the looper is idled.
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(screen.getBinding().getRoot(), screen.getView());
        assertFalse(screen.getBinding().hasPendingBindings());
        // This is a second resume, yet the expected list holds one "first resume", so
        // onFirstResume fires only on the first.
        page.pause().resume();

        screen.model.getUiState().setValue(LoadingState.INSTANCE);
        screen.model.getUiState().setValue(ContentState.INSTANCE);
        screen.model.getUiState().setValue(new ErrorState("offline"));
        screen.model.getUiState().setValue(new ErrorState(null));
        // ContentState and both error states each add "hidden", giving three after the one
        // "loading".
        assertEquals(List.of("first resume", "loading", "hidden", "hidden", "hidden"), screen.shown);
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        // Only the "offline" error raised a toast; the error with a null message added none, so
        // the count stays 1.
        assertEquals(1, ShadowToast.shownToastCount());
        // The error message is also logged under the tag Screen.
        assertEquals("offline", ShadowLog.getLogsForTag("Screen").get(0).msg);
        page.pause().stop().destroy();
    }
}
