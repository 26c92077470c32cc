/* Stand-in for AndroidX privacysandbox's TopicsManager base: ads-adservices is served, but its TopicsManager
   constructor is internal to that module, so the project's Kotlin subclass cannot extend it. */
package ad

import app.topics.Topic2
import app.topics.TopicsRequest

abstract class BaseTopicsSource {
    abstract suspend fun getTopics(request: TopicsRequest): Topic2
}
