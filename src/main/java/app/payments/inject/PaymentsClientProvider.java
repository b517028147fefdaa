package app.payments.inject;

import com.google.android.gms.wallet.PaymentsClient;

/**
 * Creates a PaymentsClient for the given PaymentParams on each call.
 */
public interface PaymentsClientProvider {
    PaymentsClient createPaymentsClient(PaymentParams paymentParams);
}
