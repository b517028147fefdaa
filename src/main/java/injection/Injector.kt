/*
 * Defines the member-injector contract that screen subcomponents implement, and gives activities
 * and services one place to request injection. Every call hands off to dagger-android's lookup
 * through the application's injector.
 */
package injection

import android.app.Activity
import android.app.Service
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector

/**
 * Members injector of one screen's subcomponent. Its [Factory] is what the application's
 * dispatching injector looks up by class, so both extend the dagger-android types.
 */
interface Injector : AndroidInjector<Any> {
    override fun inject(instance: Any)

    /**
     * Narrows create so that code holding a Factory gets this interface back rather than the
     * generic AndroidInjector.
     */
    interface Factory<T> : AndroidInjector.Factory<Any> {
        /**
         * The instance becomes a binding of the new subcomponent.
         */
        override fun create(instance: Any): Injector
    }

    companion object {
        /**
         * Injects through the application's injector; the application must implement
         * HasAndroidInjector.
         */
        fun inject(activity: Activity) {
            AndroidInjection.inject(activity)
        }

        /**
         * Services are found the same way as activities, through the application's injector.
         */
        fun inject(service: Service) {
            AndroidInjection.inject(service)
        }

        fun injectService(service: Service) {
            AndroidInjection.inject(service)
        }
    }
}
