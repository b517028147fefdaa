/*
 * Supplies the SDK transaction id as error-report parameters and writes itself to a Parcel as an
 * int presence flag followed by the optional id, which CREATOR reads back in the same order.
 */
package sdk.config

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.stripe3ds2.transaction.SdkTransactionId
import kotlinx.parcelize.parcelableCreator

/**
 * Internal [ErrorReporter.ParamsProvider] implementation
 */
data class Stripe3ds2ErrorReporterConfig(
    val sdkTransactionId: SdkTransactionId?
) : ErrorReporter.ParamsProvider, Parcelable {

    /**
     * @return [Map] object with [sdkTransactionId], could be empty
     */
    override fun toMap(): Map<String, String> = sdkTransactionId
        ?.let { (transactionId) -> mapOf("sdk_transaction_id" to transactionId) }
        .orEmpty()

    /**
     * Factory for [Stripe3ds2ErrorReporterConfig]
     */
    companion object {
        // Exposed as a static field named CREATOR, the form the Parcelable machinery looks up.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Stripe3ds2ErrorReporterConfig> {
            override fun createFromParcel(parcel: Parcel) = Stripe3ds2ErrorReporterConfig(
                sdkTransactionId = parcel.readInt().takeIf { it != 0 }?.let {
                    // Reached only when the flag just read is non-zero; the id's own parcel data
                    // follows that flag.
                    parcelableCreator<SdkTransactionId>().createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Stripe3ds2ErrorReporterConfig?>(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes 1 and then the id's own data, or just 0 when the id is null, matching the read order
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sdkTransactionId?.let {
            parcel.writeInt(1)
            sdkTransactionId.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
