// Stands in for Firebase Sessions' SessionEvents (named sessions.SessionEvents in the code), which is not used from
// the registry here (see README): its encoder writes a session event as JSON.
package sessions

import com.google.gson.Gson

/**
 * Encodes through Gson reflection, so the JSON holds only the stub event's fields.
 */
object SessionEvents {
    val SESSION_EVENT_ENCODER = SessionEventEncoder(Gson())

    class SessionEventEncoder(private val gson: Gson) {
        fun encode(event: SessionEvent): String = gson.toJson(event)
    }
}
