package installations;

import I4.c_2;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * {@link InstallationStateListener} that completes the token task once the installation is
 * registered and its token does not need to be refreshed.
 */
public final class RegisteredStateHandler implements InstallationStateListener {
    public final TaskCompletionSource<InstallationTokenResult> taskSource;
    public final TokenValidator tokenValidator;

    /**
     * @param fidTaskSource {@code TaskCompletionSource} used to perform token operations.
     */
    public RegisteredStateHandler(
            TokenValidator tokenValidator,
            TaskCompletionSource<InstallationTokenResult> fidTaskSource) {
        this.taskSource = fidTaskSource;
        this.tokenValidator = tokenValidator;
    }

    @Override
    public final boolean onStateReceived(I4.d_2 event) {
        // Only a registered state whose token needs no refresh completes the task. isValid
        // returning true means the token is missing or expiring, so those states are left for
        // later.
        if (event.f() != c_2.a_2.REGISTERED || tokenValidator.isValid(event)) {
            return false;
        }

        InstallationTokenResultValue.Builder builder = new InstallationTokenResultValue.Builder();
        String token = event.a();
        // The token is checked before it reaches the builder, so a null token fails here.
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        builder.token = token;
        builder.tokenExpirationTimestamp = event.b();
        builder.tokenCreationTimestamp = event.g();

        // Collect the names of all properties that were not set.
        String missing;
        if (builder.token == null) {
            missing = " token";
        } else {
            missing = "";
        }
        if (builder.tokenExpirationTimestamp == null) {
            missing = missing.concat(" tokenExpirationTimestamp");
        }
        if (builder.tokenCreationTimestamp == null) {
            missing = missing.concat(" tokenCreationTimestamp");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // setResult throws if the task is already complete, so this listener must complete it only
        // once.
        taskSource.setResult(new InstallationTokenResultValue(
                builder.token, builder.tokenExpirationTimestamp, builder.tokenCreationTimestamp));

        return true;
    }

    @Override
    public final boolean onException(Exception thrown) {
        // trySetException leaves an already completed task as it is, yet the exception is still
        // reported as handled.
        taskSource.trySetException(thrown);

        return true;
    }
}
