/*
 * Supplies the migration list for a DataStore; it ignores the context and always returns an empty
 * list.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object EmptyMigrationsProducer : (Context) -> List<DataMigration<Preferences>> {
  override fun invoke(context: Context): List<DataMigration<Preferences>> {
    return emptyList()
  }
}
