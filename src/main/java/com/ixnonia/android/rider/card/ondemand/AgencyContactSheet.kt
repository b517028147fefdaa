/*
 * Shows a bottom-sheet dialog with an agency's website, email and phone actions, and republishes
 * each tap as a value on one of three observables. show builds the dialog once from the given
 * params and caches it, and dismiss closes it and forgets it so the next show rebuilds from fresh
 * params. The subjects are publish subjects, so subscribers receive only taps made after they
 * subscribe.
 */
package com.ixnonia.android.rider.card.ondemand

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.data.UrlAndColor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference

class AgencyContactSheet(private val contextRef: WeakReference<Context>) {

  /**
   * Kept between show calls; while it is set, show reuses this dialog and ignores the new params.
   */
  private var dialog: BottomSheetDialog? = null

  private val urlAndColorSubject = PublishSubject.create<UrlAndColor>()
  val urlAndColorClicks: Observable<UrlAndColor> = urlAndColorSubject

  private val emailSubject = PublishSubject.create<String>()
  val emailClicks: Observable<String> = emailSubject

  private val phoneSubject = PublishSubject.create<String>()
  val phoneClicks: Observable<String> = phoneSubject

  fun show(params: AgencyContactSheetParams) {
    // If the context has already been collected, nothing is shown.
    val context = contextRef.get() ?: return

    val contactDialog = dialog ?: BottomSheetDialog(context).apply {
      setContentView(R.layout.popup_agency_contact)

      findViewById<TextView?>(R.id.agency_contact_title)?.apply {
        text = params.title
      }

      findViewById<Button?>(R.id.agency_contact_visit)?.apply {
        visibility = params.visitSiteVisibility

        // A null value leaves the button without a click listener, whatever its visibility.
        params.urlAndColor?.let { urlAndColor ->
          setOnClickListener {
            urlAndColorSubject.onNext(urlAndColor)
            // This resolves to the dialog's own dismiss, the nearest receiver that has one, so the
            // cached reference stays set and a later show reopens the same dialog.
            dismiss()
          }
        }
      }

      findViewById<Button?>(R.id.agency_contact_email)?.apply {
        visibility = params.emailVisibility

        params.email?.let { email ->
          setOnClickListener {
            emailSubject.onNext(email)
            dismiss()
          }
        }
      }

      findViewById<Button?>(R.id.agency_contact_phone)?.apply {
        visibility = params.phoneVisibility
        params.phone?.let { phone ->
          setOnClickListener {
            phoneSubject.onNext(phone)
            dismiss()
          }
        }
      }
    }

    contactDialog.show()
    dialog = contactDialog
  }

  fun dismiss() {
    dialog?.dismiss()
    dialog = null
  }

  data class AgencyContactSheetParams(
      val title: String,
      val urlAndColor: UrlAndColor?,
      val phone: String?,
      val email: String?,
      val visitSiteVisibility: Int,
      val phoneVisibility: Int,
      val emailVisibility: Int,
  )
}
