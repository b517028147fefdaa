/*
 * Builds a PaymentSheetViewModel from twelve injected providers. The constructor stores each
 * argument as a Provider field. Each get() call resolves all twelve providers afresh, in a fixed
 * sequence, and passes the values positionally to the view model constructor, so nothing is cached
 * between calls.
 */
package app.paymentsheet.inject;

import analytics.AnalyticsConfig;
import analytics.AnalyticsConfigBuilder;

import app.payments.inject.PaymentParams;
import app.payments.inject.ReadinessChecker;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import customer.CustomerState;

import di.DaggerFactory;

import errors.ErrorReporter;
import errors.ErrorReporterConfig;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import payments.factory.LinkAccountManager;
import payments.factory.PaymentIntentFetcher;

import resources.ResourceRepository;

import sheet.SheetResult;

import theme.UiTheme;

public final class PaymentSheetViewModelFactory implements DaggerFactory {
    public final Provider<ResourceRepository> clientProvider;
    public final Provider<AnalyticsConfig> configProvider;
    public final Provider<PaymentRequester> handlerProvider;
    public final Provider<LinkAccountManager> cartProvider;
    public final Provider<UiTheme> analyticsProvider;
    public final Provider<ErrorReporter> paymentDataProvider;
    public final Provider<PaymentIntentFetcher> profileProvider;
    public final Provider<CoroutineContext> coroutineContextProvider;
    public final Provider<EventReporter> reporterProvider;
    /**
     * Supplies a function that maps PaymentParams to a ReadinessChecker; what is resolved per
     * get() is the function itself, not a checker.
     */
    public final Provider<Function1<PaymentParams, ReadinessChecker>> resultMapperProvider;
    public final Provider<CustomerState> repositoryProvider;
    public final Provider<Function1<com.stripe.android.paymentsheet.PaymentSheet.CustomerConfiguration, SheetResult>> sheetHandlerProvider;

    /**
     * Callers must pass factories in this parameter order, which differs from the field
     * declaration order; for example the first argument becomes sheetHandlerProvider and the
     * eleventh becomes clientProvider.
     */
    public PaymentSheetViewModelFactory(DaggerFactory daggerFactory, DaggerFactory daggerFactory2, DaggerFactory daggerFactory3, DaggerFactory daggerFactory4, AnalyticsConfigBuilder analyticsConfigBuilder, DaggerFactory daggerFactory5, DaggerFactory daggerFactory6, DaggerFactory daggerFactory7, DaggerFactory daggerFactory8, DaggerFactory daggerFactory9, DaggerFactory daggerFactory10, ErrorReporterConfig errorReporterConfig) {
        this.sheetHandlerProvider = daggerFactory;
        this.resultMapperProvider = daggerFactory2;
        this.profileProvider = daggerFactory3;
        this.cartProvider = daggerFactory4;
        // The double cast through raw Provider lets the builder be stored as a
        // Provider<AnalyticsConfig>; the element type is not checked at runtime.
        this.configProvider = (Provider<AnalyticsConfig>) (Provider) analyticsConfigBuilder;
        this.repositoryProvider = daggerFactory5;
        this.reporterProvider = daggerFactory6;
        this.analyticsProvider = daggerFactory7;
        this.coroutineContextProvider = daggerFactory8;
        this.handlerProvider = daggerFactory9;
        this.clientProvider = daggerFactory10;
        // This uses the same raw-type cast as the analytics config, here storing the
        // ErrorReporterConfig as the ErrorReporter provider.
        this.paymentDataProvider = (Provider<ErrorReporter>) (Provider) errorReporterConfig;
    }

    @Override
    public final Object get() {
        // Each provider is resolved once per call, in this order; if any get() throws, no view
        // model is built and later providers are not consulted.
        Function1<com.stripe.android.paymentsheet.PaymentSheet.CustomerConfiguration, SheetResult> function1 = this.sheetHandlerProvider.get();
        Function1<PaymentParams, ReadinessChecker> function12 = this.resultMapperProvider.get();
        PaymentIntentFetcher paymentIntentFetcher = this.profileProvider.get();
        LinkAccountManager linkAccountManager = this.cartProvider.get();
        AnalyticsConfig analyticsConfig = this.configProvider.get();
        CustomerState customerState = this.repositoryProvider.get();
        EventReporter eventReporter = this.reporterProvider.get();
        UiTheme UiTheme = this.analyticsProvider.get();
        CoroutineContext coroutineContext = this.coroutineContextProvider.get();
        PaymentRequester paymentRequester = this.handlerProvider.get();
        ResourceRepository resourceRepository = this.clientProvider.get();
        ErrorReporter errorReporter = this.paymentDataProvider.get();
        // Values are passed positionally in the order they were fetched, giving a new view model
        // per call.
        return new PaymentSheetViewModel(function1, function12, paymentIntentFetcher,
                linkAccountManager, analyticsConfig, customerState, eventReporter, UiTheme,
                coroutineContext, paymentRequester, resourceRepository, errorReporter);
    }
}
