/*
 * Adapts a Kotlin function into an AndroidX back-press callback whose enabled state starts at the
 * given flag.
 */
package backpress;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionBackCallback extends OnBackPressedCallback {
    public final Function1<OnBackPressedCallback, Unit> callback;

    public FunctionBackCallback(Function1<OnBackPressedCallback, Unit> callback, boolean defaultEnabled) {
        super(defaultEnabled);
        this.callback = callback;
    }

    @Override
    public final void handleOnBackPressed() {
        // Passes the callback itself so the function can disable or remove it on a back press.
        this.callback.invoke(this);
    }
}
