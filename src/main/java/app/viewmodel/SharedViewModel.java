package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The activity-wide view model that RecentScansFragment asks for.
 */
public class SharedViewModel extends ViewModel {
}
