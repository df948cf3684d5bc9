/*
 * Builds a JunkViewModel whenever the requested class is JunkViewModel or one of its supertypes,
 * such as ViewModel; any other class gets IllegalArgumentException.
 */
package app.junk.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class JunkViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(JunkViewModel.class)) {
            return (T) new JunkViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
