/*
 * Keeps the account details screen's state in a reactive store and runs the account API calls that
 * change it. Every change enters as an event on eventSubject, is combined with the latest state by
 * reduceState, and the result is pushed into stateSubject, which state exposes. bindActions turns
 * the user profile fetch, save taps and delete confirmations into API requests whose progress and
 * results come back as events through dispatch's same subject. Save requests are sent only when
 * the validation in transformer finds no errors.
 */
package com.ixnonia.android.rider.accountdetails

import com.ixnonia.android.rider.api.ixnonia.request.UpdateUserRequest
import com.ixnonia.android.rider.api.ixnonia.response.FusionAuthUser
import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError
import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository
import com.ixnonia.android.rider.util.Resource
import com.ixnonia.android.rider.util.TokenManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import remote.TranslocApi
import retrofit2.Converter
import retrofit2.HttpException
import text.TextTruncator

class AccountDetailsViewModel @Inject constructor(
        private val ixnoniaApi: TranslocApi,
        private val authUtil: TokenManager,
        private val transformer: AccountDetailsViewStateMapper,
        private val apiErrorConverter: Converter<ResponseBody, IxnoniaApiError>,
        private val bookedOnDemandRidesSource: BookedOnDemandRidesRepository,
) {

    /**
     * A ReplaySubject, so a subscriber that joins late still receives the seeded initial state and
     * every state after it, in order.
     */
    private val stateSubject = ReplaySubject.create<AccountDetailsState>()
    val state: Observable<AccountDetailsState> = stateSubject
    private val eventSubject = PublishSubject.create<AccountDetailsEvent>()

    init {
        // The seed must come before the wiring below: withLatestFrom drops events until state has
        // emitted, so without it the first event would be lost.
        stateSubject.onNext(AccountDetailsState())
        eventSubject.withLatestFrom(state, BiFunction(::reduceState)).subscribe(stateSubject)
    }

    // Applies a single action to the latest state and returns the next state.
    private fun reduceState(action: AccountDetailsEvent, state: AccountDetailsState): AccountDetailsState =
        when (action) {
            is AccountDetailsEvent.SetCurrentAccountInfo -> {
                 // Loading and Failure carry no user data, so the form keeps what the user has
                 // typed. Only a loaded user can refill the fields, and a null conversion result
                 // also keeps the form.
                 val formState = when (val user = action.accountInfo.data) {
                    null -> state.formState
                    else -> toPersonalInfoViewState(user) ?: state.formState
                }
                // The stored account info is replaced even on Failure, so the screen can show the
                // error while the form stays as it was.
                state.copy(currentAccountInfo = action.accountInfo, formState = formState)
            }
            is AccountDetailsEvent.SetFirstName -> state.copy(formState = state.formState.copy(firstName = TextTruncator.truncate(64, action.firstName)))
            is AccountDetailsEvent.SetLastName -> state.copy(formState = state.formState.copy(lastName = TextTruncator.truncate(64, action.lastName)))
            is AccountDetailsEvent.SetPhoneNumber -> state.copy(formState = state.formState.copy(phoneNumber = TextTruncator.truncate(18, action.phoneNumber)))
            is AccountDetailsEvent.SetEmail -> state.copy(formState = state.formState.copy(emailAddress = TextTruncator.truncate(255, action.email)))
            is AccountDetailsEvent.SetNewPassword -> state.copy(formState = state.formState.copy(newPassword = TextTruncator.truncate(256, action.password)))
            is AccountDetailsEvent.SetConfirmPassword -> state.copy(formState = state.formState.copy(confirmPassword = TextTruncator.truncate(256, action.password)))
            is AccountDetailsEvent.SetShowSSOInfoDialog -> state.copy(formState = state.formState.copy(showSSOInfoDialog = action.show))
            is AccountDetailsEvent.SetShowPersonalInfoErrors -> state.copy(formState = state.formState.copy(showPersonalInfoErrors = action.showErrors))
            is AccountDetailsEvent.SetShowPasswordErrors -> state.copy(formState = state.formState.copy(showPasswordValidationErrors = action.showErrors))
            is AccountDetailsEvent.SetChangePasswordRequestState -> state.copy(changePasswordRequestState = action.requestState)
            is AccountDetailsEvent.SetUpdatePersonalInfoRequestState -> state.copy(updatePersonalInfoRequestState = action.requestState)
            is AccountDetailsEvent.SetDeleteAccountRequestState -> state.copy(deleteAccountRequestState = action.state)
        }

    /**
     * The event is reduced synchronously on the calling thread, so the next value of state already
     * includes it.
     */
    fun dispatch(event: AccountDetailsEvent) {
        eventSubject.onNext(event)
    }

    /**
     * Each call subscribes again and issues a fresh getUser request. Disposing the returned
     * Disposable cancels all four streams and any request still in flight.
     */
    fun bindActions(
            saveAccountInfoTapped: Observable<Unit>,
            savePasswordTapped: Observable<Unit>,
            deleteAccountConfirmed: Observable<Unit>,
    ): Disposable {
        // Errors become Resource.Failure, so this stream never terminates the merged subscription.
        // Loading is emitted first.
        val accountInfo: Observable<AccountDetailsEvent> = ixnoniaApi.getUser(authUtil.getToken())
            .map<Resource<FusionAuthUser>> { Resource.Success(it) }
            .onErrorReturn { Resource.Failure(it) }
            .startWithItem(Resource.Loading())
            .map { AccountDetailsEvent.SetCurrentAccountInfo(it) }

        // Each tap takes a snapshot of the state at that moment. switchMap drops an earlier save
        // still in flight when a new tap arrives.
        val saveAccountInfoAction: Observable<AccountDetailsEvent> = saveAccountInfoTapped
            .withLatestFrom(stateSubject, BiFunction { it, state -> state })
            .switchMap {
                val errors = transformer.getPersonalInfoErrors(it)

                // An invalid form produces no event at all, so the request state does not change
                // and no request is sent.
                if (errors.hasErrors()) {
                    Observable.empty<AccountDetailsEvent>()
                } else {
                    val formState = it.formState
                    // The password slot is null here, and the password save below fills only that
                    // slot, so each request carries just its own fields.
                    val request = UpdateUserRequest(formState.firstName, formState.lastName, formState.phoneNumber, formState.emailAddress, null)
                    // Emits Loading, then Success, or Failure with the parsed API error, which may
                    // be null.
                    ixnoniaApi.updateUser(authUtil.getToken(), request).map<RequestState> { RequestState.Success }.onErrorReturn { e -> RequestState.Failure(e.mapError()) }.startWithItem(RequestState.Loading).map { AccountDetailsEvent.SetUpdatePersonalInfoRequestState(it) }
                }
            }

        val savePasswordAction: Observable<AccountDetailsEvent> = savePasswordTapped
            .withLatestFrom(stateSubject, BiFunction { it, state -> state })
            .switchMap {
                val errors = transformer.getChangePasswordErrors(it)

                if (errors.hasErrors) {
                    Observable.empty<AccountDetailsEvent>()
                } else {
                    val request = UpdateUserRequest(null, null, null, null, it.formState.newPassword)
                    ixnoniaApi.updateUser(authUtil.getToken(), request).map<RequestState> { RequestState.Success }.onErrorReturn { e -> RequestState.Failure(e.mapError()) }.startWithItem(RequestState.Loading).map { AccountDetailsEvent.SetChangePasswordRequestState(it) }
                }
            }

        // All event streams are funneled back into eventSubject, so API results are reduced
        // exactly like dispatched events.
        return Observable.merge<AccountDetailsEvent>(
            saveAccountInfoAction,
            savePasswordAction,
            deleteAccountConfirmed.switchMap {
                    // doOnNext runs before the map, so the session and cached rides are cleared
                    // before Completed reaches the state. If clearing throws, the error also
                    // becomes a Failure.
                    ixnoniaApi.deleteUser(authUtil.getToken())
                        .doOnNext {
                            // The account is gone, so drop the local session and cached rides.
                            authUtil.clearSession()
                            bookedOnDemandRidesSource.clearRides()
                        }
                        .map<ChangeResult> { ChangeResult.Completed }
                        .onErrorReturn { ChangeResult.Failure(it.deleteErrorMessage()) }
                        .startWithItem(ChangeResult.Submitting)
            }.map { AccountDetailsEvent.SetDeleteAccountRequestState(it) },
            accountInfo
        )
                .subscribe { eventSubject.onNext(it) }
    }

    /**
     * Only an HTTP error with a body is parsed. A network failure, a missing body, or an
     * IOException while converting all give null.
     */
    private fun Throwable.mapError() = if (this is HttpException) {
        this.response()?.errorBody()?.let { body ->
            try {
                apiErrorConverter.convert(body)
            } catch (e: IOException) {
                null
            }
        }
    } else null

    /**
     * Null whenever mapError gives null, so the delete Failure can carry no message.
     */
    private fun Throwable.deleteErrorMessage() = mapError()?.formattedDescription
}
