/*
 * One Robolectric test walks through the junk detail page. Junk items put into EntityPool are
 * shown grouped by category, each with a checked box; a group row expands into its files, and
 * unchecking rows lowers the total on the clean button. A clean hands only the checked files to
 * scene 22, which deletes them. Row texts and checkboxes are read from the RecyclerView after each
 * layout pass, so indices count the rows on screen, expanded files included.
 */
package app.junk.ui;

import static app.startup.flow.AppDriver.await;
import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.layout;
import static app.startup.flow.AppDriver.make;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.ui.main.MainActivity;
import app.entity.pool.EntityPool;
import app.main.data.clean.junk.JunkItem;
import app.manager.scenes.ScenesActivity;
import app.router.core.RouteNavigator;
import cn.glhandroiddwn.ujctsoptic.fld.R;

@RunWith(RobolectricTestRunner.class)
public class JunkDetailFragmentTest {
    private MainActivity main;
    private RecyclerView rows;

    /**
     * Makes a real file and records it in the pool with the same byte size and the given category
     * code, so both the detail page and the clean scene see it.
     */
    private static File found(String path, int size, int category) throws Exception {
        File file = make(path, size);
        EntityPool.Companion.getInstance().addEntity(new JunkItem(file.getPath(), size, category));
        return file;
    }

    /**
     * Lays out first, so rows rebound after a click are the ones read.
     */
    private List<String> rows() {
        layout(main);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.junk_name_tv)).getText().toString());
        }
        return texts;
    }

    private void check(int row) {
        rows.getChildAt(row).findViewById(R.id.junk_check_cb).performClick();
    }

    @Test
    public void junkListGroupsTogglesTotalsAndCleansTheCheckedFiles() throws Exception {
        EntityPool pool = EntityPool.Companion.getInstance();
        pool.clearEntities();
        File big = found("a.apk", 2048, 4);
        File small = found("b.apk", 1024, 4);
        File temp = found("x.tmp", 1024, 64);
        File other = found("u.bin", 1024, 99);
        // State 2 marks the scan as finished before the page opens.
        pool.setValue(2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigating by route path puts JunkDetailFragment in the activity content.
        RouteNavigator.navigate(main, "/cleanup/fragment/junk_detail");
        idle();
        JunkDetailFragment page = (JunkDetailFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        rows = page.requireView().findViewById(R.id.junk_rv);
        Button clean = page.requireView().findViewById(R.id.junk_clean_btn);

        // Grouped by category, an unregistered one as 未知; everything starts checked.
        assertEquals("[安装包  3.0 KB, 临时文件  1.0 KB, 未知  1.0 KB]", rows().toString());
        assertEquals("清理 5.0 KB", clean.getText().toString());

        // Tapping the group row inserts its two files below it.
        rows.getChildAt(0).performClick();
        assertEquals("[安装包  3.0 KB, a.apk  2.0 KB, b.apk  1.0 KB, 临时文件  1.0 KB, 未知  1.0 KB]", rows().toString());
        // Row 2 is now b.apk. Unchecking it drops 1.0 KB, and the group row stops showing as
        // checked because not all of its files are.
        check(2);
        rows();
        assertEquals("清理 4.0 KB", clean.getText().toString());
        assertFalse(((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.junk_check_cb)).isChecked());
        // Row 4 is the 未知 group; unchecking it leaves a.apk and x.tmp, which add up to 3.0 KB.
        check(4);
        rows();
        assertEquals("清理 3.0 KB", clean.getText().toString());

        // Cleaning closes the detail page and starts scene 22; building that activity carries out
        // the deletion.
        clean.performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(android.R.id.content));
        Intent scene = shadowOf(main).getNextStartedActivity();
        assertEquals(22, scene.getIntExtra(ScenesActivity.EXTRA_SCENE_ID, 0));
        Robolectric.buildActivity(ScenesActivity.class, scene).setup();
        await(() -> !big.exists() && !temp.exists(), 20_000);
        // The unchecked files stay on disk.
        assertTrue(small.exists() && other.exists());
    }
}
