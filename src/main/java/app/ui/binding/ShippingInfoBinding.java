/*
 * Exposes a ShippingInfoWidget root together with its country input layout and seven
 * StripeEditText fields, each with its TextInputLayout: name, two address lines, city, postal
 * code, phone and email. The constructor only stores references and finds nothing itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.ShippingInfoWidget;
import com.stripe.android.view.StripeEditText;

public final class ShippingInfoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as View although the constructor accepts only a ShippingInfoWidget, so callers that need
   * the widget must cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CountryTextInputLayout countryInputLayout;

  /**
   * Each StripeEditText field has a TextInputLayout field with the same prefix, for example
   * nameEditText and nameLayout.
   */
  @NonNull
  public final StripeEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final StripeEditText addressLine1EditText;

  @NonNull
  public final TextInputLayout addressLine1Layout;

  @NonNull
  public final StripeEditText addressLine2EditText;

  @NonNull
  public final TextInputLayout addressLine2Layout;

  @NonNull
  public final StripeEditText cityEditText;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final StripeEditText postalCodeEditText;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final StripeEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final StripeEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Arguments come in a different order from the fields: root, country layout, the seven edit
   * texts, then the seven layouts. Because the edit texts share one type and the layouts another,
   * swapping two of them still compiles and silently binds the wrong view, so keep this order when
   * calling.
   */
  public ShippingInfoBinding(@NonNull ShippingInfoWidget rootView,
      @NonNull CountryTextInputLayout countryInputLayout, @NonNull StripeEditText nameEditText,
      @NonNull StripeEditText addressLine1EditText, @NonNull StripeEditText addressLine2EditText,
      @NonNull StripeEditText cityEditText, @NonNull StripeEditText postalCodeEditText,
      @NonNull StripeEditText phoneEditText, @NonNull StripeEditText emailEditText,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout addressLine1Layout,
      @NonNull TextInputLayout addressLine2Layout, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputLayout postalCodeLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout emailLayout) {
    this.rootView = rootView;
    this.countryInputLayout = countryInputLayout;
    this.nameEditText = nameEditText;
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine2EditText = addressLine2EditText;
    this.cityEditText = cityEditText;
    this.postalCodeEditText = postalCodeEditText;
    this.phoneEditText = phoneEditText;
    this.emailEditText = emailEditText;
    // Layouts are assigned after all the edit texts, which follows the parameter order rather than
    // the field order.
    this.nameLayout = nameLayout;
    this.addressLine1Layout = addressLine1Layout;
    this.addressLine2Layout = addressLine2Layout;
    this.cityLayout = cityLayout;
    this.postalCodeLayout = postalCodeLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
