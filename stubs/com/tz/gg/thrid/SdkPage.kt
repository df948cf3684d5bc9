// Stand-in for the pages of the outside news and video SDKs (a category's news feed, the Toutiao
// feed, the video tab): a plain page that shows what it was given.
package com.tz.gg.thrid

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class SdkPage : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = requireArguments().getString(TEXT)
        }

    companion object {
        private const val TEXT = "text"

        /** The page of the SDK [sdk] for what it was [given]. */
        @JvmStatic
        fun of(sdk: String, given: String?): SdkPage = SdkPage().apply { arguments = bundleOf(TEXT to "$sdk: ${given.orEmpty()}") }
    }
}
