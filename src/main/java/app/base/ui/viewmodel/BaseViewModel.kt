package app.base.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import androidx.lifecycle.MutableLiveData

/** ViewModel with a main-thread coroutine scope that ends with it, and a "finished" signal for its page. */
open class BaseViewModel : ViewModel() {
    /**
     * With SupervisorJob, one failing child doesn't cancel its siblings. Main.immediate runs at
     * once when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val finished = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        // This stops every coroutine launched in scope once the ViewModel is gone.
        scope.cancel()
    }
}
