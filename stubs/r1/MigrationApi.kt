/* Stand-in for DataStore's InitializerApi (DataStore is not served). */
package r1

interface MigrationApi {
    suspend fun update(producer: Producer)
}
