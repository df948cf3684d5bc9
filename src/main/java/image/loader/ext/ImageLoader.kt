package image.loader.ext

import android.widget.ImageView

/** Shows a drawable resource. */
fun loadImage(view: ImageView, resId: Int) {
    // Runs on the calling thread, which must be the main thread. resId 0 clears the image.
    view.setImageResource(resId)
}
