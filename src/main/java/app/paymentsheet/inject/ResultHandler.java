package app.paymentsheet.inject;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import sheet.SheetParams;

public interface ResultHandler {
    /**
     * Takes a Kotlin Continuation, so Java callers must supply one and handle an Object return.
     */
    Object handleResult(com.stripe.android.paymentsheet.PaymentSheet.InitializationMode state, SheetParams sheetParams, boolean flag, Continuation<? super Result<ResultState>> continuation);
}
