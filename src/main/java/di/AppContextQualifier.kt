package di

import javax.inject.Qualifier

/**
 * Marks the Context a screen's module provides: the activity of that screen, not the application.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContextQualifier
