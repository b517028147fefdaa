/*
 * Builds the agency info screen as a ConstraintLayout that inflates its own layout, colors its
 * views once during construction, and later fills their text and visibility from bind. Colors come
 * only from the injected ThemeColors and DrawableUtils in init, while bind touches only text and
 * visibility, so bind can be called again without redoing the theming. Taps on the toolbar back
 * icon, both buttons, the phone number and the email are exposed as Observables for a caller to
 * subscribe to.
 */
package com.ixnonia.android.rider.agencyinfo

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ScreenScope
class AgencyInfoView @Inject constructor(
        activity: Activity,
        drawableUtils: DrawableUtils,
        colorUtils: ThemeColors
) : ConstraintLayout(activity) {

    private val accentColor = colorUtils.pickReadableColor()
    private val accentColorGroup = colorUtils.buildColorGroup(accentColor)
    private val textColorGroup = colorUtils.groupForResource(R.color.textColor)

    /**
     * Inflation must come before the findViewById property initializers below, because Kotlin runs
     * initializers and init blocks in declaration order; placed after them, those lookups would
     * find no views and the non-null properties would fail.
     */
    init {
        View.inflate(activity, R.layout.activity_agency_info, this)
    }

    private val toolbar: Toolbar = findViewById(R.id.toolbar)
    private val logoImageView: ImageView = findViewById(R.id.logo_image)
    private val titleText: TextView = findViewById(R.id.title)
    private val subtitleText: TextView = findViewById(R.id.subtitle)
    private val buttonOne: Button = findViewById(R.id.button_one)
    private val buttonTwo: Button = findViewById(R.id.button_two)
    private val phoneNumberText: TextView = findViewById(R.id.phone_number)
    private val emailText: TextView = findViewById(R.id.email)
    private val addressText: TextView = findViewById(R.id.address)

    init {
        toolbar.setTitle(R.string.title_activity_agency_info)
        val primaryColor = colorUtils.getDefaultGroup().primary

        val toolbarBackDrawable = drawableUtils.wrapDrawable(R.drawable.abc_ic_ab_back_material)
                .tint(primaryColor).build()
        toolbar.navigationIcon = toolbarBackDrawable
        toolbar.setTitleTextColor(primaryColor)

        val logoDrawable = drawableUtils.wrapDrawable(R.drawable.placeholder_logo).build()
        logoImageView.setImageDrawable(logoDrawable)
        titleText.setTextColor(textColorGroup.primary)
        subtitleText.setTextColor(textColorGroup.primary)

        // The two buttons use the same pair of colors swapped: buttonOne has the accent background
        // with accentColorGroup.primary text, and buttonTwo has the reverse.
        buttonOne.setBackgroundColor(accentColor)
        buttonOne.setTextColor(accentColorGroup.primary)

        buttonTwo.setBackgroundColor(accentColorGroup.primary)
        buttonTwo.setTextColor(accentColor)

        phoneNumberText.setTextColor(accentColor)
        emailText.setTextColor(accentColor)

        addressText.setTextColor(textColorGroup.secondary)
    }

    /**
     * Copies each model field onto its view; the title is always shown, while the subtitle, second
     * button and address also take their visibility from the model.
     */
    fun bind(viewModel: AgencyInfoViewModel2) {
        titleText.setText(viewModel.lineOneText)
        subtitleText.setText(viewModel.lineTwoText)
        subtitleText.setVisibility(viewModel.lineTwoVisibility)

        buttonOne.setText(viewModel.buttonOneText)

        buttonTwo.setText(viewModel.buttonTwoText)
        buttonTwo.setVisibility(viewModel.buttonTwoVisibility)

        phoneNumberText.setText(viewModel.phoneNumberText)
        emailText.setText(viewModel.emailAddressText)
        addressText.setText(viewModel.formattedAddressText)
        addressText.setVisibility(viewModel.formattedAddressVisibility)
    }

    /**
     * Each access builds a new RxBinding Observable that emits Unit for every tap while it is
     * subscribed.
     */
    val onBackTapped: Observable<Unit>
        get() = toolbar.navigationClicks()

    val buttonOneTapped: Observable<Unit>
        get() = buttonOne.clicks()

    val buttonTwoTapped: Observable<Unit>
        get() = buttonTwo.clicks()

    val phoneNumberTapped: Observable<Unit>
        get() = phoneNumberText.clicks()

    val emailTapped: Observable<Unit>
        get() = emailText.clicks()
}
