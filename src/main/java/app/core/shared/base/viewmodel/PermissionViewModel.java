/*
 * Keeps one LiveData of grant-result codes for as long as the view model lives. Every call of
 * grantResults returns that same instance, so whoever posts results and whoever observes them
 * share one stream.
 */
package app.core.shared.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped holder of the grant results PermissionFragment receives.
 */
public final class PermissionViewModel extends ViewModel {
    private final MutableLiveData<int[]> grantResults = new MutableLiveData<>();

    public MutableLiveData<int[]> grantResults() {
        return grantResults;
    }
}
