package app.datastore

import android.content.Context
import java.io.File
import kotlinx.coroutines.sync.Mutex

/**
 * Kind 0 resolves the preferences file of the [DataStoreProperty] in [owner] under the files
 * directory of the context in [receiver]; any other kind hands [owner] to [receiver].
 */
class DataStoreLambda(
  val kind: Int,
  val receiver: Any?,
  val owner: Any?,
) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        // Both casts throw ClassCastException if receiver or owner has another type.
        val context = receiver as Context
        val name = (owner as DataStoreProperty).name
        val fileName = name + ".preferences_pb"
        // Must match the path built in DataStoreProperty, or the two resolve different files.
        return File(context.applicationContext.filesDir, "datastore/" + fileName)
      }
      else -> {
        (receiver as Mutex).unlock(owner)
        return Unit
      }
    }
  }
}
