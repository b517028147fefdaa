/*
 * Nests the contract that supplies each report's params as string pairs.
 */
package sdk.config

/**
 * Reports errors of the 3DS2 SDK.
 */
interface ErrorReporter {

    /**
     * Supplies the params sent with each report.
     */
    interface ParamsProvider {
        fun toMap(): Map<String, String>
    }
}
