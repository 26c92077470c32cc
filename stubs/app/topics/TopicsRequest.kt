/* Stand-in for AndroidX privacysandbox's GetTopicsRequest (its TopicsManager base cannot be extended here; see ad/BaseTopicsSource). */
package app.topics

class TopicsRequest @JvmOverloads constructor(
    @JvmField val adsSdkName: String = "",
    @JvmField val shouldRecordObservation: Boolean = false,
)
