/* The migrations' update block that DataStore's initializer runs: applies each migration that wants the
   data and queues its clean-up. */
package r1

import kotlin.coroutines.Continuation

class Producer(
    private val migrations: List<Any>,
    private val cleanUps: ArrayList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend fun invoke(data: Any?): Any? {
        var current = data
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as androidx.datastore.core.DataMigration<Any?>
            if (migration.shouldMigrate(current)) {
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
