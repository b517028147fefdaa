/*
 * Holds an inbox payload of announcements and service alerts as nested data classes under one
 * wrapper. DataResponse and ServiceAlertResponse hold arrays, which Kotlin's generated data class
 * members compare, hash and print by reference. These two classes therefore override those members
 * to work on array contents instead.
 */
package com.ixnonia.android.rider.api.ixnonia.response

data class InboxResponse(
    var data:DataResponse
) {
    data class DataResponse(
        var announcements:Array<AnnouncementResponse>,
        var serviceAlerts:Array<ServiceAlertResponse>
    ) {
        // Arrays are compared, hashed and printed by their content.
        override fun equals(other: Any?): Boolean {
            if (other != null && other is DataResponse) {
                // Both arrays must match element by element in the same order. Announcements are
                // compared with AnnouncementResponse's generated equals.
                if (other.announcements.contentEquals(announcements)
                    && other.serviceAlerts.contentEquals(serviceAlerts)) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            val hashCode = announcements.contentHashCode()
            // Adding the two content hashes keeps equal objects equal in hash. For example, hashes
            // 5 and 7 give 12. A collision when contents are swapped is allowed by the hashCode
            // contract.
            return serviceAlerts.contentHashCode() + hashCode
        }

        override fun toString(): String {
            return "DataResponse(announcements=" + announcements.contentToString() +
                ", serviceAlerts=" + serviceAlerts.contentToString() + ")"
        }
    }
    /**
     * It has no array fields, so the generated equals, hashCode and toString already work by
     * value.
     */
    data class AnnouncementResponse(
        var uuid:String,
        var agencyName:String,
        var description:String,
        var header:String,
        var startAt:Long,
        var endAt:Long,
        var urgent:Boolean
    )
    /**
     * Each inner array of entities may hold null entries.
     */
    data class ServiceAlertResponse(
        var uuid:String,
        var agencies:Array<String>,
        var description:String,
        var header:String,
        var cause:String,
        var priority:String,
        var startAt:Long,
        var entities:Array<Array<Int?>>
    ) {
        // Arrays are compared and hashed by their content; entities deeply.
        override fun equals(other: Any?): Boolean {
            if (other != null && other is ServiceAlertResponse) {
                // Entities is an array of arrays, so contentDeepEquals is needed to compare the
                // inner arrays by content. Agencies is flat, so contentEquals is enough.
                if (other.uuid == uuid && other.agencies.contentEquals(agencies)
                    && other.description == description && other.header == header
                    && other.cause == cause && other.priority == priority
                    && other.startAt == startAt && other.entities.contentDeepEquals(entities)) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // The Int sum may overflow and wrap, which is harmless for a hash. Each term follows
            // the matching equals check, so equal alerts give equal sums.
            return uuid.hashCode() + agencies.contentHashCode() + description.hashCode() +
                header.hashCode() + cause.hashCode() + priority.hashCode() +
                startAt.hashCode() + entities.contentDeepHashCode()
        }

        override fun toString(): String {
            return "ServiceAlertResponse(uuid=" + uuid + ", agencies=" + agencies.contentToString() +
                ", description=" + description + ", header=" + header + ", cause=" + cause +
                ", priority=" + priority + ", startAt=" + startAt +
                ", entities=" + entities.contentToString() + ")"
        }
    }
}
