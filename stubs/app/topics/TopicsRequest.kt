/* Stand-in for AndroidX privacysandbox's GetTopicsRequest (not served). */
package app.topics

class TopicsRequest @JvmOverloads constructor(
    @JvmField val adsSdkName: String = "",
    @JvmField val shouldRecordObservation: Boolean = false,
)
