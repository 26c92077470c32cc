/* Stand-in for AndroidX privacysandbox's GetTopicsResponse (its TopicsManager base cannot be extended here; see ad/BaseTopicsSource). */
package app.topics

data class Topic2(val topics: List<TopicInfo>)
