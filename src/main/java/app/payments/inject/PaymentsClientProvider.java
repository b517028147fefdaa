package app.payments.inject;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;

/**
 * Creates a PaymentsClient for the given Google Pay environment on each call.
 */
public interface PaymentsClientProvider {
    PaymentsClient createPaymentsClient(GooglePayEnvironment paymentParams);
}
