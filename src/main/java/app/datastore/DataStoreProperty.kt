package app.datastore

import android.content.Context
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreProperty(
  val name: String,
  val corruptionHandler: M1.b_2<O1.d_2>?,
  val produceMigrations: (Context) -> List<L1.d_2<O1.d_2>>,
  val scope: l9.G_2
) : ReadOnlyProperty<Context, L1.i_2<O1.d_2>> {
  @Volatile
  var store: O1.b_2? = null
  val lock = Any()

  override fun getValue(
    thisRef: Context,
    property: KProperty<*>
  ): L1.i_2<O1.d_2> {
    // Double-checked locking: @Volatile lets the unlocked read see a store set by another thread,
    // and the second check under the lock keeps two stores from being opened on one file.
    return store ?: synchronized(lock) {
      store ?: run {
        // The application context is used so the store never holds on to an Activity.
        val applicationContext = thisRef.applicationContext
        val corruptionHandler = corruptionHandler
        val produceMigrations = produceMigrations
        O1.c_2.a(
          corruptionHandler,
          produceMigrations(applicationContext),
          scope
        ) {
          // Example: name "settings" gives filesDir/datastore/settings.preferences_pb;
          // DataStoreLambda builds the same path.
          val filename = name + ".preferences_pb"
          val internalDataStorePath = applicationContext.applicationContext.filesDir
          File(internalDataStorePath, "datastore/$filename")
        }
      }.also { store = it }
    }
  }
}
