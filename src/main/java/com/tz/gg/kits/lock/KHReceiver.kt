/*
 * Listens for the close-system-dialogs broadcast and hands its reason extra to the callback, or an
 * empty string when the extra is absent. register attaches the receiver to a context and, when
 * that context is a lifecycle owner, detaches it on destroy; other contexts must unregister it
 * themselves.
 */
package com.tz.gg.kits.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports the home and recent-apps keys (ACTION_CLOSE_SYSTEM_DIALOGS) with their reason, e.g.
 * "homekey" or "recentapps". Registered on a lifecycle owner, it unregisters when that is destroyed.
 */
class KHReceiver(private val tag: String, private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onEvent(code: String)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
        callback.onEvent(intent.getStringExtra("reason") ?: "")
    }

    fun register(context: Context) {
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // RECEIVER_EXPORTED exists from API 33, so older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removes the observer first so it is not kept on the destroyed lifecycle,
                        // then unregisters from the same context used to register.
                        source.lifecycle.removeObserver(this)
                        context.unregisterReceiver(this@KHReceiver)
                    }
                }
            })
        }
    }

    /**
     * tag only labels the receiver in toString.
     */
    override fun toString(): String = "KHReceiver($tag)"
}
