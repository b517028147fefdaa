/*
 * Turns the account details state stream into view states for the screen and turns the user's
 * actions into events or triggers for the state source. View input either dispatches an
 * AccountDetailsEvent to stateSource or emits on one of three PublishSubjects, which are handed to
 * stateSource.bindActions when the screen starts. Subscriptions live in one CompositeDisposable
 * that fills on the first onStart and is cleared only in onDestroy. A separate subscription to the
 * state closes the screen once a personal info update reports success.
 */
package com.ixnonia.android.rider.accountdetails

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
internal class AccountDetailsPresenter @Inject constructor(
    private val transformer: AccountDetailsViewStateMapper,
    private val stateSource: AccountDetailsViewModel,
    private val activityLaunchUtils: ActivityNavigator,
    lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    private val personalInfoSaved = PublishSubject.create<Unit>()
    private val passwordChangeSaved = PublishSubject.create<Unit>()
    private val confirmDeleteDismissed = PublishSubject.create<Unit>()

    /**
     * Built lazily by Rx, so each subscriber runs its own mapping through toViewState on every
     * state emission.
     */
    val viewStates: Observable<AccountDetailsViewState> = stateSource.state.map(::toViewState)

    /**
     * Holds the bindActions and finish subscriptions, so its size tells onStart whether binding
     * has already happened.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registering here means onStart and onDestroy arrive without the owner having to wire the
        // presenter up.
        lifecycle.addObserver(this)
    }

    fun toViewState(state: AccountDetailsState): AccountDetailsViewState {
        // Validation errors stay hidden until a submit sets the flag, so the fields do not show
        // errors while the user is still typing.
        val errors: ChangePasswordErrors? = if (state.formState.showPasswordValidationErrors) {
            transformer.getChangePasswordErrors(state)
        } else {
            null
        }

        val personalInfoErrors: PersonalInfoErrors? = if (state.formState.showPersonalInfoErrors) {
            transformer.getPersonalInfoErrors(state)
        } else {
            null
        }

        // The isFaSso checks compare to false, so while account data is null the change password
        // button is hidden and email is disabled; only a loaded false enables them.
        return AccountDetailsViewState(
            personalInfoViewState = PersonalInfoViewState(
                firstName = state.formState.firstName,
                firstNameError = personalInfoErrors?.firstNameError,
                lastName = state.formState.lastName,
                lastNameError = personalInfoErrors?.lastNameError,
                email = state.formState.emailAddress,
                emailError = personalInfoErrors?.emailAddressError,
                phoneNumber = state.formState.phoneNumber,
                phoneNumberError = personalInfoErrors?.phoneNumberError,
                showChangePasswordButton = state.currentAccountInfo.data?.isFaSso == false,
                emailEnabled = state.currentAccountInfo.data?.isFaSso == false,
                showSSOInfoDialog = state.formState.showSSOInfoDialog
            ),
            changePasswordViewState = ChangePasswordViewState(
                newPassword = state.formState.newPassword,
                newPasswordError = errors?.newPasswordError,
                confirmPassword = state.formState.confirmPassword,
                confirmPasswordError = errors?.confirmPasswordError
            ),
            dialogViewState = transformer.getDialogViewState(state),
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // onStart runs again after every onStop, but disposables are cleared only in onDestroy, so
        // without this guard bindActions and the finish subscription would be added a second time.
        if (disposables.size() > 0) return
        stateSource.bindActions(personalInfoSaved, passwordChangeSaved, confirmDeleteDismissed)
            .addTo(disposables)

        // Close the screen once the personal info update has succeeded
        stateSource.state
            .subscribe { state ->
                if (state.updatePersonalInfoRequestState is RequestState.Success) {
                    // Runs on every emitted state whose personal info request is Success, not only
                    // on the first one.
                    activityLaunchUtils.finishWithResult()
                }
            }
            .addTo(disposables)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
    }

    fun onDialogButtonClicked(dialogType: AccountDetailsDialogType, button: ContactType) {
        when (dialogType) {
            AccountDetailsDialogType.CONFIRM_DELETE_ACCOUNT -> {
                when (button) {
                    ContactType.PRIMARY -> stateSource.dispatch(AccountDetailsEvent.SetDeleteAccountRequestState(ChangeResult.Idle))
                    // The secondary button on the delete confirmation goes through the subject
                    // passed to bindActions rather than through dispatch.
                    ContactType.SECONDARY -> confirmDeleteDismissed.onNext(Unit)
                }
            }

            AccountDetailsDialogType.PERSONAL_INFO_GENERIC_ERROR -> stateSource.dispatch(AccountDetailsEvent.SetUpdatePersonalInfoRequestState(RequestState.Idle))

            AccountDetailsDialogType.CHANGE_PASSWORD_GENERIC_ERROR,
            AccountDetailsDialogType.PASSWORD_CHANGE_SUCCESS -> stateSource.dispatch(AccountDetailsEvent.SetChangePasswordRequestState(RequestState.Idle))

            // A successful delete leaves the screen, while every other dialog type only resets its
            // request state to Idle, which lets the dialog state change.
            AccountDetailsDialogType.DELETE_ACCOUNT_SUCCESS -> activityLaunchUtils.finishWithResult()

            AccountDetailsDialogType.DELETE_ACCOUNT_FAILURE -> stateSource.dispatch(AccountDetailsEvent.SetDeleteAccountRequestState(ChangeResult.Idle))
        }
    }

    /**
     * Mirrors onDialogButtonClicked, except that dismissing the delete confirmation resets the
     * request to Idle instead of emitting confirmDeleteDismissed.
     */
    fun onDialogDismissed(dialogType: AccountDetailsDialogType) {
        when (dialogType) {
            AccountDetailsDialogType.DELETE_ACCOUNT_SUCCESS -> activityLaunchUtils.finishWithResult()
            AccountDetailsDialogType.CONFIRM_DELETE_ACCOUNT -> stateSource.dispatch(AccountDetailsEvent.SetDeleteAccountRequestState(ChangeResult.Idle))
            AccountDetailsDialogType.PERSONAL_INFO_GENERIC_ERROR -> stateSource.dispatch(AccountDetailsEvent.SetUpdatePersonalInfoRequestState(RequestState.Idle))
            AccountDetailsDialogType.CHANGE_PASSWORD_GENERIC_ERROR,
            AccountDetailsDialogType.PASSWORD_CHANGE_SUCCESS -> stateSource.dispatch(AccountDetailsEvent.SetChangePasswordRequestState(RequestState.Idle))
            AccountDetailsDialogType.DELETE_ACCOUNT_FAILURE -> stateSource.dispatch(AccountDetailsEvent.SetDeleteAccountRequestState(ChangeResult.Idle))
        }
    }

    /**
     * Only records the request as Requested; the delete itself is not started from here.
     */
    fun requestDeleteAccount() {
        stateSource.dispatch(AccountDetailsEvent.SetDeleteAccountRequestState(ChangeResult.Requested))
    }

    fun navigateBack() {
        activityLaunchUtils.finishWithResult()
    }

    fun submitPersonalInfo() {
        // Errors are turned on first, then the earlier request result is reset to Idle, and only
        // then is the save triggered, so an old Success or error does not carry over into the new
        // attempt.
        stateSource.dispatch(AccountDetailsEvent.SetShowPersonalInfoErrors(true))
        stateSource.dispatch(AccountDetailsEvent.SetUpdatePersonalInfoRequestState(RequestState.Idle))
        personalInfoSaved.onNext(Unit)
    }

    fun submitPasswordChange() {
        stateSource.dispatch(AccountDetailsEvent.SetShowPasswordErrors(true))
        // Same order as submitPersonalInfo, applied to the password fields and the change password
        // request state.
        stateSource.dispatch(AccountDetailsEvent.SetChangePasswordRequestState(RequestState.Idle))
        passwordChangeSaved.onNext(Unit)
    }

    fun showLoading() {
        // Sets the SSO info dialog flag that toViewState copies into showSSOInfoDialog.
        stateSource.dispatch(AccountDetailsEvent.SetShowSSOInfoDialog(true))
    }

    fun hideLoading() {
        stateSource.dispatch(AccountDetailsEvent.SetShowSSOInfoDialog(false))
    }

    /**
     * Each field maps to exactly one event, and the value is passed through unchanged, so any
     * trimming or validation happens in the state source or the mapper.
     */
    fun onFieldChanged(input: AccountDetailsField, value: String) {
        when (input) {
            AccountDetailsField.FIRST_NAME -> stateSource.dispatch(AccountDetailsEvent.SetFirstName(value))
            AccountDetailsField.LAST_NAME -> stateSource.dispatch(AccountDetailsEvent.SetLastName(value))
            AccountDetailsField.EMAIL -> stateSource.dispatch(AccountDetailsEvent.SetEmail(value))
            AccountDetailsField.PHONE_NUMBER -> stateSource.dispatch(AccountDetailsEvent.SetPhoneNumber(value))
            AccountDetailsField.NEW_PASSWORD -> stateSource.dispatch(AccountDetailsEvent.SetNewPassword(value))
            AccountDetailsField.CONFIRM_PASSWORD -> stateSource.dispatch(AccountDetailsEvent.SetConfirmPassword(value))
        }
    }
}
