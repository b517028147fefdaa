package payments.errors;

import q6.e_2;

import s6.j_2;

public final class CardError extends j_2 {
   @Override
   public final String a() {
      return "cardError";
   }

   /**
    * Passes every argument through unchanged. This class only fixes the returned tag.
    */
   public CardError(int statusCode, int data, String message, String path, Throwable cause, e_2 body) {
      super(statusCode, data, message, path, cause, body);
   }
}
