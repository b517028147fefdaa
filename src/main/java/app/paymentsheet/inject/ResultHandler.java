/*
 * Declares a suspend-style handler that, given an initialization mode, sheet configuration and
 * flag, delivers a Result holding full sheet state.
 */
package app.paymentsheet.inject;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.state.PaymentSheetState;

public interface ResultHandler {
    Object handleResult(com.stripe.android.paymentsheet.PaymentSheet.InitializationMode state, PaymentSheet.Configuration sheetParams, boolean flag, Continuation<? super Result<PaymentSheetState.Full>> continuation);
}
