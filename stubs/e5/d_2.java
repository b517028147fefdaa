// Stands in for Firebase Remote Config's setDefaultsAsync continuation (obfuscated name e5.d_2),
// which no registry serves: once the defaults are stored, the task ends with no result.
package e5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

public class d_2 implements SuccessContinuation<b_2, Void> {
    @Override
    public Task<Void> then(b_2 container) {
        return Tasks.forResult(null);
    }
}
