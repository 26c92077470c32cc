/* Stand-in for AndroidX privacysandbox's TopicsManager base (ads-adservices, not served). */
package ad

import app.topics.Topic2
import app.topics.TopicsRequest

abstract class BaseTopicsSource {
    abstract suspend fun getTopics(request: TopicsRequest): Topic2
}
