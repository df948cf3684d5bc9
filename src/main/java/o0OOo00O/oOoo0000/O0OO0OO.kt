package o0OOo00O.oOoo0000

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The background dispatchers under their obfuscated name: oo00OoOo is [Dispatchers.IO]. */
object O0OO0OO {
    fun oo00OoOo(): CoroutineContext = Dispatchers.IO
}
