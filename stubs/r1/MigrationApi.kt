/* Stand-in for DataStore's InitializerApi (datastore-core is served, but its InitializerApi is internal to that library). */
package r1

interface MigrationApi {
    suspend fun update(producer: Producer)
}
