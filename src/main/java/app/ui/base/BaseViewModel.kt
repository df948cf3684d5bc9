package app.ui.base

import androidx.lifecycle.MutableLiveData

/** ViewModel of a BaseScreen: uiState drives its loading and error display. */
abstract class BaseViewModel : app.base.ui.viewmodel.BaseViewModel() {
    /**
     * Has no value at first, so observers get nothing until a state is set.
     */
    val uiState = MutableLiveData<UiState>()
}
