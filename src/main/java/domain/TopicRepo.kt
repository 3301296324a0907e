package domain

import app.model.Topic
import io.reactivex.Single

/**
 * Topics (news) for the wallet.
 */
interface TopicRepo {
    fun getTopic(baseTopic: Topic): Single<Topic>

    /**
     * As a Single, it gives one list or one error, not a stream of updates.
     */
    fun getTopics(includePast: Boolean): Single<List<Topic>>
}
