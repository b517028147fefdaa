/*
 * Declares one suspend-style call taking a LinkConfiguration and a continuation, returning Object.
 */
package app.paymentsheet.inject;

import com.stripe.android.link.LinkConfiguration;

import kotlin.coroutines.Continuation;

public interface PaymentRequester {
    Object requestPayment(LinkConfiguration paymentRequest, Continuation paymentDataProvider);
}
