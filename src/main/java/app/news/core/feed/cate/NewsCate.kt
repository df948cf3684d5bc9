package app.news.core.feed.cate

import com.google.gson.annotations.SerializedName

/** A news category; only those with [isShow] become tabs. */
data class NewsCate(
    val id: String = "",
    val name: String = "",
    @SerializedName("show") val isShow: Boolean = true
)
