package kits.newtab

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.rxjava3.core.Observable

// The library calls TabsHelper makes under their obfuscated names.

/** [LocalBroadcastManager.sendBroadcast]. */
fun LocalBroadcastManager.OooOo00(intent: Intent): Boolean = sendBroadcast(intent)

/** [Observable.blockingFirst]: waits for the first item; an error is thrown. */
fun <T : Any> Observable<T>.o0oOOoo0(): T = blockingFirst()
