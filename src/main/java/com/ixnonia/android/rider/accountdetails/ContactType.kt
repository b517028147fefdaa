/*
 * Marks a contact as primary or secondary, visible only within its module.
 */
package com.ixnonia.android.rider.accountdetails

internal enum class ContactType {
    PRIMARY,
    SECONDARY,
}
