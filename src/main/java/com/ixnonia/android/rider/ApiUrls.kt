package com.ixnonia.android.rider

/**
 * Where the app's servers are. Every base URL and the login pages hang off [SERVER_URL], which is
 * read once from the `rider.server.url` system property (a run or test sets it with
 * `-Drider.server.url=http://<host>:<port>/`); without it the app talks to this machine.
 */
object ApiUrls {
    /** The server every API and the login pages are reached on; it must end in a slash. */
    @JvmField
    val SERVER_URL: String = System.getProperty("rider.server.url", "http://127.0.0.1:8080/")

    /** Base URL of the on-demand rider API. */
    val API_URL = SERVER_URL + "api/"

    /** Base URL of the transit (Hermes) API. */
    val HERMES_URL = SERVER_URL + "hermes/"

    /** Base URL of the civic information API. */
    val CIVIC_INFO_URL = SERVER_URL + "civic/"

    /** Base URL of the storage API. */
    val STORAGE_URL = SERVER_URL + "storage/"

    /** Base URL of the feedback webhook. */
    val FEEDBACK_URL = SERVER_URL + "feedback/"

    /** The end of US service; no date is set for this build, so no deadline is ever ahead. */
    const val SERVICE_CUTOFF_MILLIS = 0L
}

/** The app's constants go by this name too; [ApiUrls.SERVICE_CUTOFF_MILLIS] is the one it holds. */
typealias AppConstants = ApiUrls
