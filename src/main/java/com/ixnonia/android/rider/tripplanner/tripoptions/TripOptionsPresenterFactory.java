/*
 * Builds TripOptionsPresenter instances for injection. The constructor and create only store six
 * providers, so nothing is resolved early. get() then takes one value from each provider and hands
 * them to newInstance. newInstance passes the model, view, navigator, adapter, date-time picker
 * and dialog controller to the presenter constructor in that order.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.OkDialogController;

import app.datetimepicker.DateTimePicker;
import di.DaggerFactory;

import javax.inject.Provider;

public final class TripOptionsPresenterFactory implements DaggerFactory<TripOptionsPresenter> {
  private final Provider<TripOptionsModel> optionsProvider;

  /**
   * modelProvider supplies the TripOptionsView, not a model; in this class the generic type, not
   * the field name, fixes what each provider yields.
   */
  private final Provider<TripOptionsView> modelProvider;

  private final Provider<ActivityNavigator> utilProvider;

  private final Provider<TripOptionsAdapter> cardProvider;

  private final Provider<DateTimePicker> formatterProvider;

  private final Provider<OkDialogController> settingsProvider;

  public TripOptionsPresenterFactory(
      Provider<TripOptionsModel> optionsProvider,
      Provider<TripOptionsView> modelProvider,
      Provider<ActivityNavigator> utilProvider,
      Provider<TripOptionsAdapter> cardProvider,
      Provider<DateTimePicker> formatterProvider,
      Provider<OkDialogController> settingsProvider) {
    this.optionsProvider = optionsProvider;
    this.modelProvider = modelProvider;
    this.utilProvider = utilProvider;
    this.cardProvider = cardProvider;
    this.formatterProvider = formatterProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Every call resolves all six providers again in field order, so each presenter gets whatever
   * those providers return at that moment.
   */
  @Override
  public TripOptionsPresenter get() {
    return newInstance(
        optionsProvider.get(),
        modelProvider.get(),
        utilProvider.get(),
        cardProvider.get(),
        formatterProvider.get(),
        settingsProvider.get());
  }

  public static TripOptionsPresenterFactory create(
      Provider<TripOptionsModel> optionsProvider,
      Provider<TripOptionsView> modelProvider,
      Provider<ActivityNavigator> utilProvider,
      Provider<TripOptionsAdapter> cardProvider,
      Provider<DateTimePicker> formatterProvider,
      Provider<OkDialogController> settingsProvider) {
    return new TripOptionsPresenterFactory(
        optionsProvider,
        modelProvider,
        utilProvider,
        cardProvider,
        formatterProvider,
        settingsProvider);
  }

  /**
   * Builds a presenter from ready values without going through providers; the arguments reach the
   * constructor in the order they arrive.
   */
  public static TripOptionsPresenter newInstance(
      TripOptionsModel options,
      TripOptionsView model,
      ActivityNavigator util,
      TripOptionsAdapter card,
      DateTimePicker formatter,
      OkDialogController settings) {
    return new TripOptionsPresenter(options, model, util, card, formatter, settings);
  }
}
