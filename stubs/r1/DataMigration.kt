/* Stand-in for DataStore's DataMigration (DataStore is not served). */
package r1

interface DataMigration {
    suspend fun shouldMigrate(currentData: Any?): Boolean
    suspend fun migrate(currentData: Any?): Any?
    suspend fun cleanUp()
}
