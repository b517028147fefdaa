/*
 * Route names that key the two account details navigation destinations.
 */
package com.ixnonia.android.rider.accountdetails.ui

object AccountDetailsRoutes {
    const val accountDetailsRoute = "account_details"
    const val changePasswordRoute = "change_password"
}
