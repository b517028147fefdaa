package app.paymentsheet.inject;

import paymentdata.PaymentRequest;

public interface PaymentRequester {
    /**
     * Returns Object, so callers must check or cast the result themselves.
     */
    Object requestPayment(PaymentRequest paymentRequest, PaymentDataProvider paymentDataProvider);
}
