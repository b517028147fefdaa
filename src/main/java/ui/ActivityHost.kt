package ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: the AppCompat activity that screens and their views are given.
 */
open class ActivityHost : AppCompatActivity()
