/*
 * Declares one fetch that takes an InitializationMode, a CustomerConfiguration and a list of
 * strings, and delivers a Result of ElementsSession through the given Continuation. The Object
 * return follows Kotlin's suspend-call convention of either a value or a suspension marker.
 */
package payments.factory;

import com.stripe.android.model.ElementsSession;
import com.stripe.android.paymentsheet.PaymentSheet.CustomerConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet.InitializationMode;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface PaymentIntentFetcher {
    Object fetch(InitializationMode state, CustomerConfiguration orderId, List<String> amount, Continuation<? super Result<ElementsSession>> continuation);
}
