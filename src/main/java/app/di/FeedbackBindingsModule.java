package app.di;

import dagger.Module;

/**
 * The feedback screen's Circuit bindings, as the application component lists them.
 */
@Module
public abstract class FeedbackBindingsModule {
}
