/*
 * Completes a FID task from installation state events. Any event whose f() is UNREGISTERED,
 * REGISTERED or REGISTER_ERROR supplies its c() value as the result and counts as handled.
 * Exceptions are left unhandled.
 */
package installations;

import I4.c_2;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * {@link InstallationStateListener} that ensures the FID has been set; otherwise, it retrieves the
 * FID when available.
 */
public final class FidResultHandler implements InstallationStateListener {

    public final TaskCompletionSource<String> fidTaskSource;

    public FidResultHandler(TaskCompletionSource<String> fidTaskSource) {
        this.fidTaskSource = fidTaskSource;
    }

    @Override
    public final boolean onStateReceived(I4.d_2 event) {
        if (event.f() == c_2.a_2.UNREGISTERED
                || event.f() == c_2.a_2.REGISTERED
                || event.f() == c_2.a_2.REGISTER_ERROR) {
            // trySetResult leaves an already completed task unchanged, so only the first matching
            // event's value is kept and later ones do not throw.
            fidTaskSource.trySetResult(event.c());

            return true;
        }

        return false;
    }

    @Override
    public final boolean onException(Exception thrown) {
        // Returning false marks the exception as not handled; this class never fails its task.
        return false;
    }
}
