package qualifiers

import javax.inject.Qualifier

/**
 * Marks the application Context, which outlives every screen.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
