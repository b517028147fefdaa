package app.datastore

import android.content.Context

/**
 * Supplies no migrations for any context; the context argument is ignored.
 */
object EmptyMigrationsProducer : (Context) -> List<L1.d_2<O1.d_2>> {
  override fun invoke(context: Context): List<L1.d_2<O1.d_2>> {
    return emptyList()
  }
}
