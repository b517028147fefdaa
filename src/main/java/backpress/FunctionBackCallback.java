package backpress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionBackCallback extends BackPressedCallback {
    public final Function1<BackPressedCallback, Unit> callback;

    public FunctionBackCallback(Function1<BackPressedCallback, Unit> callback, boolean defaultEnabled) {
        super(defaultEnabled);
        this.callback = callback;
    }

    @Override
    public final void handleOnBackPressed() {
        // The callback passes itself, so the function receives the callback that fired.
        this.callback.invoke(this);
    }
}
