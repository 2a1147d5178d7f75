/*
 * Keeps the current onboarding step in LiveData and records in ConfigApi whether onboarding is
 * ongoing. init sets the flag and starts at SLIDES, moveToState jumps to any step, and
 * finishOnboard clears the flag without changing the step.
 */
package uk.co.telnetro.fiveMinYoga.onboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardState;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class OnboardViewModel extends BaseViewModel {

    private final ConfigApi configApi;

    private final MutableLiveData<OnboardState> onboardState = new MutableLiveData<>();

    @Inject
    OnboardViewModel(ConfigApi configApi) {
        this.configApi = configApi;
    }

    public void init() {
        configApi.setOnboardOngoing(true);
        // Like moveToState, this uses setValue, so it must be called on the main thread.
        onboardState.setValue(OnboardState.SLIDES);
    }

    public void finishOnboard() {
        configApi.setOnboardOngoing(false);
    }

    public void moveToState(OnboardState state) {
        // LiveData does not drop repeated values, so setting the same state again still notifies
        // observers.
        onboardState.setValue(state);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.i("Onboard ViewModel has been cleared");
    }

    /**
     * Exposed as read-only LiveData so that only this class can change the step.
     */
    public LiveData<OnboardState> getOnboardState() {
        return onboardState;
    }

}
