package uk.co.telnetro.fiveMinYoga.concession;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionModel;
import uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterList;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterTag;
import uk.co.telnetro.fiveMinYoga.base.BaseObserver;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionAllowState;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionEmailErrorState;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionErrorState;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionFreeState;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionOptionState;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionViewState;
import uk.co.telnetro.fiveMinYoga.concession.state.QuitState;
import uk.co.telnetro.fiveMinYoga.session.state.LoadingState;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * Drives the concession application flow: options, requirements check, then either the sub
 * concession or the multi step free offer, and finally a finish state. All LiveData writes use
 * setValue except one postValue, so callers are expected on the main thread.
 */
public class ConcessionViewModel extends BaseViewModel {

  private final AccountApi accountApi;
  private final ConcessionApi concessionApi;
  private final NewsletterApi newsletterApi;

  public static final boolean EXTRA_REQ_ENABLED = false;

  private final MutableLiveData<ConcessionViewState> viewState = new MutableLiveData<>();
  private final MutableLiveData<ConcessionAllowState> concessionAllowState = new MutableLiveData<>();
  /**
   * Starts on CONCESSIONS, so the REQUIREMENT step never sees a null option unless one is set to
   * null later.
   */
  private final MutableLiveData<ConcessionOptionState> concessionOptionState = new MutableLiveData<>(new ConcessionOptionState(ConcessionOption.CONCESSIONS));
  private final MutableLiveData<ConcessionModel> concessionModelState = new MutableLiveData<>();
  private final MutableLiveData<ConcessionFreeState> concessionFreeState = new MutableLiveData<>();
  private final MutableLiveData<ConcessionEmailErrorState> concessionEmailErrorState = new MutableLiveData<>();
  private final MutableLiveData<Boolean> concessionDisableState = new MutableLiveData<>();
  private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
  private final MutableLiveData<QuitState> quitState = new MutableLiveData<>();
  private final MutableLiveData<ConcessionErrorState> errorState = new MutableLiveData<>();

  @Inject
  ConcessionViewModel(AccountApi accountApi, ConcessionApi concessionApi, NewsletterApi newsletterApi) {
    this.accountApi = accountApi;
    this.concessionApi = concessionApi;
    this.newsletterApi = newsletterApi;
  }

  /**
   * Starts the flow, or quits it if the concession should not be shown.
   *
   * @param context Context used to show the toast.
   */
  public void enterState(Context context) {
    // When the concession should not be shown, the user gets a toast and the flow quits without
    // reaching any view state.
    if (!concessionApi.showConcession()) {
      Toast.makeText(context, R.string.concession_completed, Toast.LENGTH_SHORT).show();
      quitState.setValue(new QuitState());
      return;
    }

    // Get user requirement answers
    concessionApi.updateRequirementCompleted(result -> viewState.postValue(ConcessionViewState.OPTIONS));

  }

  /**
   * Moves the flow on from the current view state.
   */
  public void proceed() {
    ConcessionViewState state = viewState.getValue();
    // Before enterState's callback has run there is no view state, so proceed does nothing.
    if (state == null) return;

    switch (state) {
      case OPTIONS:
        // Each pass through OPTIONS replaces the model with a fresh empty one, discarding any
        // reason or email entered on an earlier attempt.
        concessionModelState.setValue(new ConcessionModel.Builder().build());
        setViewState(ConcessionViewState.REQUIREMENT);
        break;
      case REQUIREMENT:
        ConcessionOptionState stateOption = concessionOptionState.getValue();
        if (stateOption == null) return;

        boolean free = stateOption.option() == ConcessionOption.FREE;
        boolean isSignedIn = accountApi.isSingedIn() && accountApi.isEmailVerified();
        boolean isReApply = concessionApi.isReapply();
        // Always true here, so hasFreeMin never blocks the allow check.
        boolean hasFreeMin = true;
        ConcessionAllowState allowState = new ConcessionAllowState(free, isSignedIn, hasFreeMin);
        if (allowState.hasAllRequired()) {
          // User is all set, move to next step
          setViewState(free ? ConcessionViewState.FREE_OFFER : ConcessionViewState.CONCESSION);
          if (free) {
            concessionFreeState.setValue(new ConcessionFreeState(ConcessionFreeState.State.EMAIL, isReApply));
            // The free flow opens on the EMAIL step with the button enabled and all three email
            // errors cleared.
            concessionDisableState.setValue(false);
            concessionEmailErrorState.setValue(new ConcessionEmailErrorState(false, false, false));
          } else {
            // The sub concession starts disabled until setSubValue receives non-blank text.
            concessionDisableState.setValue(true);
          }
        } else {
          // User does not meet requirements
          concessionAllowState.setValue(allowState);
        }
        break;
      case CONCESSION:
        applySubConcession();
        break;
      case FREE_OFFER:
        handleFreeState();
        break;
      case FINISH:
        quitState.setValue(new QuitState(false, true));
        break;
    }
  }

  /**
   * Will handle internal free state, moving through the steps.
   */
  private void handleFreeState() {
    ConcessionFreeState freeState = concessionFreeState.getValue();
    if (freeState == null) return;

    ConcessionFreeState.State state = freeState.getState();
    boolean isReapply = concessionApi.isReapply();

    // The free steps run EMAIL, then BENEFITS, REASON, FAIR_PRICE, PRE_APPLY. EMAIL is advanced by
    // setFreeValue, not here, so proceed on EMAIL does nothing.
    if (state == ConcessionFreeState.State.BENEFITS) {
      concessionFreeState.setValue(new ConcessionFreeState(ConcessionFreeState.State.REASON, isReapply));
    } else if (state == ConcessionFreeState.State.REASON) {
      concessionFreeState.setValue(new ConcessionFreeState(ConcessionFreeState.State.FAIR_PRICE, isReapply));
    } else if (state == ConcessionFreeState.State.FAIR_PRICE) {
      // PRE_APPLY has no input of its own, so the button is enabled before entering it.
      concessionDisableState.setValue(false);
      concessionFreeState.setValue(new ConcessionFreeState(ConcessionFreeState.State.PRE_APPLY, isReapply));
    } else if (state == ConcessionFreeState.State.PRE_APPLY) {
      applyFreeConcession();
    }
  }

  /**
   * Store the concession option.
   *
   * @param option Option to be stored against the view model.
   */
  public void selectOption(ConcessionOption option) {
    concessionOptionState.setValue(new ConcessionOptionState(option));
  }

  /**
   * Captures and stores the view input as the reason. Also used to define whether the disabled
   * state of proceeding.
   *
   * @param value String describing the input.
   */
  public void setSubValue(String value) {
    ConcessionModel model = concessionModelState.getValue();
    if (model == null) return;

    ConcessionModel.Builder builder = model.asBuilder();
    builder.setReason(value);
    concessionModelState.setValue(builder.build());
    // Throws NullPointerException on a null value. Whitespace only input counts as empty and
    // disables proceeding.
    concessionDisableState.setValue(TextUtils.isEmpty(value.trim()));
  }

  /**
   * Stores the email and ensures that both email and email confirmation is valid and
   * matches.
   *
   * @param emailValue        Value of email that will be stored.
   * @param emailValueConfirm Value of the confirmation email, it is important that this matches.
   * @return Returns whether the email has been stored because it is valid.
   */
  public boolean setFreeValue(String emailValue, String emailValueConfirm) {
    ConcessionFreeState freeState = concessionFreeState.getValue();
    ConcessionModel model = concessionModelState.getValue();
    if (model == null || freeState == null) return false;
    // Emails are only accepted on the EMAIL step; any later call returns false without touching
    // state.
    if (freeState.getState() != ConcessionFreeState.State.EMAIL) return false;

    boolean hasErrorEmail = !AppUtils.isValidEmail(emailValue);
    boolean hasErrorEmailConfirm = !AppUtils.isValidEmail(emailValueConfirm);
    boolean hasErrorEmailMatch = !emailValue.trim().equals(emailValueConfirm.trim());

    if (hasErrorEmail || hasErrorEmailConfirm || hasErrorEmailMatch) {
      // Display the errors
      concessionEmailErrorState.setValue(new ConcessionEmailErrorState(hasErrorEmail, hasErrorEmailConfirm, hasErrorEmailMatch));
      return false;
    }

    // Store the email and move on
    concessionApi.setConcessionEmail(emailValue);

    // Setup free concession model
    boolean isReapply = concessionApi.isReapply();
    ConcessionModel.Builder builder = model.asBuilder();
    builder.setEmailAddress(emailValue);
    builder.setReapply(isReapply);
    // From here on the model is built with buildAsFree, which applyFreeConcession later checks
    // through isFreeValid.
    concessionModelState.setValue(builder.buildAsFree());

    // Move on to the next step
    concessionFreeState.setValue(new ConcessionFreeState(ConcessionFreeState.State.BENEFITS, isReapply));

    return true;
  }

  /**
   * Applies the value to the view model dependant on the state. Will ensure the disabled state of
   * the button is correctly set.
   *
   * @param input Input value for the current step.
   */
  public void setFreeState(String input) {
    ConcessionFreeState freeState = concessionFreeState.getValue();
    ConcessionModel model = concessionModelState.getValue();
    if (model == null || freeState == null) return;

    ConcessionFreeState.State state = freeState.getState();
    // Steps without input, such as EMAIL, PRE_APPLY and APPLIED, are ignored when isStep is false
    // for them.
    if (!state.isStep()) return;

    ConcessionModel.Builder builder = model.asBuilder();
    switch (state) {
      case BENEFITS:
        builder.setBenefits(input);
        break;
      case REASON:
        builder.setReason(input);
        break;
      case FAIR_PRICE:
        builder.setFairPrice(input);
        break;
    }

    concessionModelState.setValue(builder.buildAsFree());
    concessionDisableState.setValue(TextUtils.isEmpty(input.trim()));
  }

  /**
   * Sets the state in the view model, unless loading.
   *
   * @param state State representing the view.
   */
  public void setViewState(ConcessionViewState state) {
    // View changes are dropped while an application is in flight, so the user cannot leave the
    // submitting screen.
    if (loadingState.getValue() != null && loadingState.getValue().loading()) return;
    viewState.setValue(state);
  }

  /**
   * Schedules the concession reminders.
   */
  public void scheduleConcessionReminders() {
    concessionApi.scheduleNotifications();
  }

  /**
   * View requesting to quit from the flow.
   */
  public void requestQuit() {
    if (loadingState.getValue() != null && loadingState.getValue().loading()) return;

    ConcessionViewState state = viewState.getValue();
    if (state == null) return;

    // Backing out of either application screen returns to OPTIONS instead of quitting the flow.
    if (state == ConcessionViewState.FREE_OFFER || state == ConcessionViewState.CONCESSION) {
      // Move back to options state
      setViewState(ConcessionViewState.OPTIONS);
    } else if (state == ConcessionViewState.FINISH) {
      // Quit with a success state
      quitState.setValue(new QuitState(false, true));
    } else {
      quitState.setValue(new QuitState());
    }
  }

  /**
   * Will show an error state to the user with the provided state.
   *
   * @param errorState Error state to be displayed.
   */
  public void showError(ConcessionErrorState errorState) {
    this.errorState.setValue(errorState);
    // Clearing straight after setting makes the error a one shot event, so a re-subscribing
    // observer does not replay it. Observers that are not active at the time miss it.
    this.errorState.setValue(null);
  }

  /**
   * Will conditionally handle the sub application if it is valid, shows an error if not.
   */
  private void applySubConcession() {
    ConcessionModel model = concessionModelState.getValue();
    if (model == null || !model.isValid()) {
      showError(new ConcessionErrorState());
      return;
    }
    applyConcession(ConcessionOption.CONCESSIONS, model);
  }

  /**
   * Will conditionally handle the free application if it is valid, shows an error if not.
   */
  private void applyFreeConcession() {
    ConcessionModel model = concessionModelState.getValue();
    if (model == null || !model.isFreeValid()) {
      showError(new ConcessionErrorState());
      return;
    }
    applyConcession(ConcessionOption.FREE, model);
  }

  /**
   * Submits the application information and handles cleanup.
   *
   * @param option What kind of concession application has been sent.
   * @param model  Model representing the concession information.
   */
  private void applyConcession(ConcessionOption option, ConcessionModel model) {
    // Loading is set before subscribing, which blocks setViewState and requestQuit until onNext or
    // onError clears it.
    loadingState.setValue(new LoadingState(true));
    concessionApi.apply(model)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<ConcessionStatus>() {
        @Override
        public void onSubscribe(Disposable d) {
          super.onSubscribe(d);
          // Registered with the view model so the request can be disposed together with it.
          ConcessionViewModel.this.addActiveOperation(d);
        }

        @Override
        public void onNext(ConcessionStatus concessionStatus) {
          // The newsletter call runs before FINISH is set, and its outcome does not affect the
          // application result.
          subscribeNewsletter(option == ConcessionOption.FREE ? NewsletterTag.FREE : NewsletterTag.CON);
          loadingState.setValue(new LoadingState(false));
          concessionDisableState.setValue(false);
          concessionFreeState.setValue(new ConcessionFreeState(ConcessionFreeState.State.APPLIED, concessionApi.isReapply()));
          // Loading is cleared above first; otherwise setViewState would ignore FINISH.
          ConcessionViewModel.this.setViewState(ConcessionViewState.FINISH);
        }

        @Override
        public void onError(Throwable e) {
          // Loading must be cleared on error too, or the flow stays locked against navigation and
          // quitting.
          loadingState.setValue(new LoadingState(false));
          ConcessionViewModel.this.showError(new ConcessionErrorState());
          Logger.e("Error submitting [%s] application: %s", option.name(), e.getMessage());
        }
      });
  }

  /**
   * Will register the corresponding tag to the mailing list.
   *
   * @param tag Type of tag that tailors the email to a specific type of application.
   */
  private void subscribeNewsletter(NewsletterTag tag) {
    String email = concessionApi.getConcessionEmail();
    // The email comes from the concession API, the one stored in setFreeValue, not from the model.
    newsletterApi.subscribe(email, NewsletterList.OA_FREE_CON, tag, false)
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<Boolean>() {
        @Override
        public void onNext(Boolean success) {
          Logger.i("Post concession apply subscription: %s", success);
        }

        @Override
        public void onError(Throwable e) {
          Logger.e("Post concession apply subscription error occurred");
        }
      });
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    Logger.i("Concession ViewModel has been cleared");
  }

  /* Getters for view state */
  public LiveData<ConcessionAllowState> getConcessionAllowState() {
    return concessionAllowState;
  }

  public LiveData<Boolean> getConcessionDisableState() {
    return concessionDisableState;
  }

  public LiveData<ConcessionEmailErrorState> getConcessionEmailErrorState() {
    return concessionEmailErrorState;
  }

  public LiveData<ConcessionFreeState> getConcessionFreeState() {
    return concessionFreeState;
  }

  public LiveData<ConcessionOptionState> getConcessionOptionState() {
    return concessionOptionState;
  }

  public LiveData<ConcessionErrorState> getErrorState() {
    return errorState;
  }

  public LiveData<LoadingState> getLoadingState() {
    return loadingState;
  }

  public LiveData<QuitState> getQuitState() {
    return quitState;
  }

  public LiveData<ConcessionViewState> getViewState() {
    return viewState;
  }


}
