package di;

import dagger.internal.Factory;

/**
 * Base of the hand-written binding factories: get() builds or returns the bound value.
 */
public interface DaggerFactory<T> extends Factory<T> {
}
