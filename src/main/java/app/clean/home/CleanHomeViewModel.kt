/*
 * Home-page ViewModel that hands its junk repository to the base home ViewModel.
 */
package app.clean.home

import app.cleanup.repository.JunkRepository
import app.cleanup.ui.home.BaseHomeViewModel

class CleanHomeViewModel(repository: JunkRepository) : BaseHomeViewModel(repository)
