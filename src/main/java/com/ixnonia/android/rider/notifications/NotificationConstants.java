/*
 * Declares an empty final class with no constants or methods.
 */
package com.ixnonia.android.rider.notifications;

public final class NotificationConstants {}
