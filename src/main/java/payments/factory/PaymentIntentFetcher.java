package payments.factory;

import com.stripe.android.paymentsheet.p_2;
import com.stripe.android.paymentsheet.s_2;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface PaymentIntentFetcher {
    /**
     * Kotlin suspending shape: the Result is either returned directly or delivered through the
     * continuation.
     */
    Object fetch(s_2 state, p_2 orderId, List<String> amount, Continuation<? super Result<com.stripe.android.model.i_2>> continuation);
}
