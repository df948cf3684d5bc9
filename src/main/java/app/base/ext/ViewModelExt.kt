package app.base.ext

import app.base.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs block on the main thread until the ViewModel is cleared. */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
