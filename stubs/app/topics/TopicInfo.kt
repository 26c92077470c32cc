/* Stand-in for AndroidX privacysandbox's Topic (its TopicsManager base cannot be extended here); arguments in the order the project passes them. */
package app.topics

data class TopicInfo(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
