/*
 * Wraps one shared Gson; any conversion that throws yields null instead, as does JSON null.
 */
package com.app.base.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    private val gson = Gson()

    fun toJson(value: Any): String? = runCatching { gson.toJson(value) }.getOrNull()

    fun <T> fromJson(json: String, type: Type): T? = runCatching { gson.fromJson<T>(json, type) }.getOrNull()
}
