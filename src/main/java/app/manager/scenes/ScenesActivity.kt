package app.manager.scenes

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.entity.pool.scene.SceneManager
import kotlinx.coroutines.launch

/** The scene page: runs the tasks of scene EXTRA_SCENE_ID in order, then shows its toast and closes. */
class ScenesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scene = SceneManager.lazyInstance.value.findScene(intent.getIntExtra(EXTRA_SCENE_ID, 0))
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
                row.text = "${task.title} ${if (ok) "✓" else "✗"}"
            }
            Toast.makeText(this@ScenesActivity, scene.sceneTexts.toastMsg, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    companion object {
        const val EXTRA_SCENE_ID = "scene_id"
    }
}
