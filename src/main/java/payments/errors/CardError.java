package payments.errors;

import com.stripe.android.core.StripeError;
import com.stripe.android.core.exception.StripeException;

public final class CardError extends StripeException {
   @Override
   public final String analyticsValue() {
      return "cardError";
   }

   /**
    * Passes the arguments on in the order StripeException takes them; data has no place there. This
    * class only fixes the returned tag.
    */
   public CardError(int statusCode, int data, String message, String path, Throwable cause, StripeError body) {
      super(body, path, statusCode, cause, message);
   }
}
