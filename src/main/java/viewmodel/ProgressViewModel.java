/*
 * Gives a screen one ResultRepository built from the Application context, so the repository lasts
 * as long as the view model, across configuration changes.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.ResultRepository;

/**
 * Holds the screen's ResultRepository.
 */
public final class ProgressViewModel extends AndroidViewModel {
    public final ResultRepository repository;

    public ProgressViewModel(Application application) {
        super(application);
        repository = new ResultRepository(application);
    }
}
