// Stands in for Firebase's DirectExecutor (obfuscated name i4.y_2), which is not used from the
// registry here: runs each task on the calling thread.
package i4;

import java.util.concurrent.Executor;

public enum y_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
