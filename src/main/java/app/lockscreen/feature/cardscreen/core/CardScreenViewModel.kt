/*
 * Exposes the battery level as LiveData. attach subscribes to BatteryStatusReceiver's state stream
 * and copies each state's level into that LiveData. The subscription is disposed when the owner
 * reaches ON_DESTROY.
 */
package app.lockscreen.feature.cardscreen.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import battery.receiver.BatteryStatusReceiver

/** Battery level of the card page, from the app's BatteryStatusReceiver state while the owner lives. */
class CardScreenViewModel(@Suppress("UNUSED_PARAMETER") context: Context) {
    private val level = MutableLiveData<Int>()

    fun getBatteryLevel(): LiveData<Int> = level

    fun attach(owner: LifecycleOwner) {
        // Each attach opens its own subscription, so two calls keep two subscriptions alive until
        // their owners are destroyed.
        val subscription = BatteryStatusReceiver.companion.observeState().subscribe { level.value = it.level }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) subscription.dispose()
        })
    }
}
