/*
 * Makes the home ViewModel as a CleanHomeViewModel over a JunkRepository on HomeDataImpl, whatever
 * class is requested.
 */
package app.clean.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.data.HomeDataImpl
import app.cleanup.repository.JunkRepository

class HomeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CleanHomeViewModel(JunkRepository(HomeDataImpl())) as T
}
