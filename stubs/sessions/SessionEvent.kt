// Stands in for Firebase Sessions' SessionEvent (named sessions.SessionEvent in the code), which is not used from the
// registry here (see README): a session event the sessions logger encodes and sends.
package sessions

/**
 * Has no properties here, so Gson encodes it as {}.
 */
class SessionEvent
