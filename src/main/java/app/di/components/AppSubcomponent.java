package app.di.components;

import dagger.Subcomponent;

/**
 * Declares no methods, so it exposes no bindings to callers.
 */
@Subcomponent
public interface AppSubcomponent {
}
