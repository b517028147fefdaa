/*
 * Parsed version check, where versionInfo wraps the single minimum version code.
 */
package api

/**
 * The answer of [UpdateApi.checkVersion]: installs older than [VersionInfo.minimumVersionCode]
 * must update.
 */
data class UpdateResponse(
    val versionInfo: VersionInfo
) {
    data class VersionInfo(
        val minimumVersionCode: Int
    )
}
