/*
 * Builds OK-dialog messages from errors and shows them in a single dialog that is created lazily
 * and reused, emitting an event each time it is dismissed. Messages can be derived from an HTTP
 * error body, falling back to a default. The dialog is built only while the weakly held context is
 * still alive.
 */
package com.ixnonia.android.rider.util

import android.app.AlertDialog
import android.content.Context
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError
import di.DaggerFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import di.ScreenScope
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Reuses a single OK dialog across show calls and reports when it is dismissed.
 */
@ScreenScope
class OkDialogController @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val apiErrorConverter: Converter<ResponseBody, IxnoniaApiError?>
) {
  private var dialog: AlertDialog? = null
  private val dismissSubject: PublishSubject<Unit> = PublishSubject.create()
  /**
   * Exposed as a plain Observable; as a PublishSubject it delivers only dismissals that happen
   * after subscription.
   */
  val dismissEvents: Observable<Unit> = dismissSubject

  /**
   * Clearing the reference makes the next showDialog build a fresh dialog; the dismiss listener
   * still emits an event.
   */
  fun dismissDialog() {
    dialog?.dismiss()
    dialog = null
  }

  /**
   * Only an HttpException with an error body can change the message. The title always stays the
   * default, and a null conversion result, a null description or an IOException keeps the default
   * message.
   */
  fun toOkDialogMessage(
    error: Throwable,
    defaultMessage: OkDialogMessage
  ): OkDialogMessage {
    var errorMsg = defaultMessage
    if (error is HttpException) {
      val responseBody = error.response()?.errorBody()
      responseBody?.let {
        try {
          errorMsg = OkDialogMessage(
              title = defaultMessage.title,
              message = apiErrorConverter.convert(it)?.formattedDescription
                  ?: defaultMessage.message
          )
        } catch (e: IOException) {
          // keep the default message
        }
      }
    }
    return errorMsg
  }

  fun showDialog(message: OkDialogMessage) {
    // If the context has been collected, nothing is shown and no dismiss event follows.
    contextRef.get()?.let { context ->
      dialog = dialog ?: AlertDialog.Builder(context)
          .setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
          .setOnDismissListener { dismissSubject.onNext(Unit) }
          .create()
      // Title and message are replaced on every call, so a reused dialog shows the latest message.
      dialog?.apply {
        setTitle(message.title)
        setMessage(message.message)
      }?.also { it.show() }
    }
  }

  @ScreenScope
  class OkDialogControllerFactory @Inject constructor(
      private val contextRef: WeakReference<Context>,
      private val apiErrorConverter: Converter<ResponseBody, IxnoniaApiError?>
  ) : DaggerFactory<OkDialogController> {
    /**
     * Each get returns a new controller, with its own dialog and dismiss stream, sharing the same
     * context and converter.
     */
    override fun get(): OkDialogController = OkDialogController(contextRef, apiErrorConverter)
  }

  data class OkDialogMessage(
      var title: String,
      var message: String
  )
}
