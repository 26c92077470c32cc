/* Stand-in for AndroidX privacysandbox's GetTopicsResponse (not served). */
package app.topics

data class Topic2(val topics: List<TopicInfo>)
