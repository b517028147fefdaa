/*
 * Builds a preferences DataStore delegate with no migrations. Its scope runs on the IO dispatcher,
 * and the SupervisorJob keeps one failed child from cancelling the rest.
 */
package app.datastore

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createDataStore(
  name: String,
  corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
): DataStoreProperty = DataStoreProperty(
  name,
  corruptionHandler,
  EmptyMigrationsProducer,
  CoroutineScope(Dispatchers.IO + SupervisorJob())
)
