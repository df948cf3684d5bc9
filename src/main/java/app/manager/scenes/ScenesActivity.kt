/*
 * Builds its page in code. onCreate resolves the scene from the intent. A coroutine tied to the
 * activity's lifecycle then runs the scene's tasks one by one and relabels each row with its
 * result. Only after the last task does it show the toast and the guide list. The coroutine is
 * cancelled when the activity is destroyed.
 */
package app.manager.scenes

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.Drawables
import app.entity.pool.scene.AbstractScenes
import app.entity.pool.scene.SceneManager
import com.app.base.ui.adapter.BaseBindingAdapter
import kotlinx.coroutines.launch
import o00o000o.oOoo0oOO.o00o000o.scenes.adapter.LandingGuideAdapter

/**
 * The scene page: runs the tasks of scene EXTRA_SCENE_ID in order, shows its toast, then lists the other
 * scenes that have a guide icon; a tap opens one, back closes the page.
 */
class ScenesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0 and is looked up like any other id.
        val scene = SceneManager.lazyInstance.value.findScene(intent.getIntExtra(EXTRA_SCENE_ID, 0))
        // An unknown id finishes the page before any view is set.
        if (scene == null) {
            finish()
            return
        }
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        setContentView(layout)
        val group = scene.getTaskData()
        title = scene.info.name
        layout.addView(TextView(this).apply { text = group.groupTitleActive })
        lifecycleScope.launch {
            for (task in group.tasks) {
                val row = TextView(this@ScenesActivity).apply { text = task.title }
                layout.addView(row)
                val ok = task.action()
                // The row is added before its action runs and relabelled after it, e.g. "Clean ✓"
                // or "Clean ✗". An action that throws stops the loop, so no toast or guides
                // follow.
                row.text = "${task.title} ${if (ok) "✓" else "✗"}"
            }
            Toast.makeText(this@ScenesActivity, scene.sceneTexts.toastMsg, Toast.LENGTH_SHORT).show()
            showGuides(layout, scene.info.id)
        }
    }

    private fun showGuides(layout: LinearLayout, doneId: Int) {
        val scenes = SceneManager.lazyInstance.value
        val guideIcons = setOf(Drawables.scenes_icon_guide_antivirus, Drawables.scenes_icon_guide_wechat_clean)
        val guides = LandingGuideAdapter()
        // Only scenes with one of the two guide icons are listed, leaving out the scene that just
        // ran.
        guides.data.items.addAll(scenes.sceneMap.values.filter { it.icon in guideIcons && it.info.id != doneId })
        guides.itemClickListener = object : BaseBindingAdapter.OnItemClickListener<AbstractScenes> {
            override fun onItemClick(view: View, position: Int, item: AbstractScenes) {
                scenes.isSceneEnabled(this@ScenesActivity, item.info.id)
            }
        }
        // Placed under the task rows at full width and content height.
        layout.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ScenesActivity)
            adapter = guides
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val EXTRA_SCENE_ID = "scene_id"
    }
}
