package o0OOo00O.oOoo0000.Oooo000

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirst

/** [awaitFirst] under its obfuscated name: suspends until the first item; an error is thrown. */
suspend fun <T : Any> Observable<T>.o0ooO0oo(): T = awaitFirst()
