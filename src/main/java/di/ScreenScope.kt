package di

import javax.inject.Scope

/**
 * One instance per screen: a binding with this scope lives as long as the subcomponent built for
 * one activity or fragment.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
