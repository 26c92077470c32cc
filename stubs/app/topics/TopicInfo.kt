/* Stand-in for AndroidX privacysandbox's Topic (not served); arguments in the order the project passes them. */
package app.topics

data class TopicInfo(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
