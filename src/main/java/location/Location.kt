package location

/** The device's location goes by this name too: one fix, as [GeoLocation] holds it. */
typealias Location = GeoLocation
