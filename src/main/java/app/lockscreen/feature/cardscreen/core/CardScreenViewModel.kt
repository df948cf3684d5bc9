package app.lockscreen.feature.cardscreen.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Battery level (0-100) of the card page, read from ACTION_BATTERY_CHANGED while the owner lives. */
class CardScreenViewModel(context: Context) {
    private val appContext = context.applicationContext
    private val level = MutableLiveData<Int>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val value = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            if (value >= 0 && scale > 0) level.value = value * 100 / scale
        }
    }

    fun getBatteryLevel(): LiveData<Int> = level

    fun attach(owner: LifecycleOwner) {
        appContext.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { receiver.onReceive(appContext, it) }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) appContext.unregisterReceiver(receiver)
        })
    }
}
