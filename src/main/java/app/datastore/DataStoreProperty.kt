/*
 * Acts as a read-only property delegate on Context. It creates one preferences DataStore per
 * delegate instance on first read, then returns that same store on every later read.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreProperty(
  val name: String,
  val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
  val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
  val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
  @Volatile
  var store: DataStore<Preferences>? = null
  val lock = Any()

  override fun getValue(
    thisRef: Context,
    property: KProperty<*>
  ): DataStore<Preferences> {
    // Double-checked locking: the volatile read skips the lock once the store exists, and the
    // second check inside synchronized stops two threads from each creating a store for the same
    // file.
    return store ?: synchronized(lock) {
      store ?: run {
        val applicationContext = thisRef.applicationContext
        val corruptionHandler = corruptionHandler
        val produceMigrations = produceMigrations
        PreferenceDataStoreFactory.create(
          corruptionHandler,
          produceMigrations(applicationContext),
          scope
        ) {
          // For name "settings" the file is filesDir/datastore/settings.preferences_pb. Only the
          // first caller's context is used, since later reads return the cached store.
          val filename = name + ".preferences_pb"
          val internalDataStorePath = applicationContext.applicationContext.filesDir
          File(internalDataStorePath, "datastore/$filename")
        }
      }.also { store = it }
    }
  }
}
