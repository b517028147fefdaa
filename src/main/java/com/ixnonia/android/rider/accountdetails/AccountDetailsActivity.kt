/*
 * Hosts the account details screen. Dependencies are injected first, because the Compose content
 * built after them reads the presenter through the model field. The content is
 * AccountDetailsContent wrapped in ThemedSurface.
 */
package com.ixnonia.android.rider.accountdetails

import dagger.android.AndroidInjection
import android.os.Bundle
import androidx.activity.compose.setContent
import com.ixnonia.android.rider.util.compose.ThemedSurface
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

class AccountDetailsActivity : AppCompatActivity() {
    @Inject
    internal lateinit var model: AccountDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject dependencies
        AndroidInjection.inject(this)
        
        // Set content view using Jetpack Compose
        setContent {
            ThemedSurface {
                AccountDetailsContent(this@AccountDetailsActivity).Content()
            }
        }
    }
}
