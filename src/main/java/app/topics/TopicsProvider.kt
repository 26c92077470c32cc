/*
 * Turns the callback-based Android TopicsManager call into a suspend function. getTopics calls
 * fetchTopics, which builds the platform request through the overridable buildRequest and suspends
 * until the outcome receiver resumes the coroutine. It then maps each returned topic into a
 * TopicInfo inside a Topic2.
 */
package app.topics

import ad.BaseTopicsSource
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import j2.TopicsCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import w7.OutcomeReceivers

abstract class TopicsProvider(
    @JvmField public val topicsManager: TopicsManager
) : BaseTopicsSource() {


    companion object {
        @JvmStatic
        suspend fun fetchTopics(provider: TopicsProvider, request: TopicsRequest): Topic2 {
            return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
                val getTopicsRequest: GetTopicsRequest = provider.buildRequest(request)
                val outcomeReceiver = OutcomeReceivers.from(continuation)
                provider.topicsManager.getTopics(getTopicsRequest, TopicsCallback(6), outcomeReceiver)
            }.let { response: GetTopicsResponse ->
                Topic2(
                    response.topics.map {
                        TopicInfo(
                            it.topicId,
                            it.taxonomyVersion,
                            it.modelVersion,
                        )
                    }
                )
            }
        }
    }

    /**
     * Only the SDK name is copied from the request; subclasses can override this to set more
     * builder options.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    override suspend fun getTopics(request: TopicsRequest): Topic2 {
        return fetchTopics(this, request)
    }
}
