/*
 * Hands the fragment to dagger-android's support injection, which throws when nothing up the chain
 * provides an injector.
 */
package injection

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Injects a fragment through the nearest injector: a parent fragment's, the activity's, or the
 * application's.
 */
object FragmentInjector {
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
