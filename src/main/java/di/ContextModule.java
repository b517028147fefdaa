package di;

import android.content.Context;

/**
 * Binding factory of the application Context.
 */
public interface ContextModule extends DaggerFactory<Context> {
}
