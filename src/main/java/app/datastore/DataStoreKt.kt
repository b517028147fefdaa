package app.datastore

import l9.H_2
import l9.M0_2
import l9.X_2

/**
 * Each call returns a new delegate with its own scope and cached store.
 */
fun createDataStore(
  name: String,
  corruptionHandler: M1.b_2<O1.d_2>?
): DataStoreProperty = DataStoreProperty(
  name,
  corruptionHandler,
  EmptyMigrationsProducer,
  H_2.a(X_2.b + M0_2.a())
)
