package di

import javax.inject.Qualifier

/**
 * Marks the JSON serializer that stores values as text (the trip planner's database).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Json
