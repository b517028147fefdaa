package messagingapi

/**
 * The messaging API. Nothing in the app calls it yet, so it has no methods.
 */
interface MessagingApi
