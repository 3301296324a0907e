/*
 * Loads topics for the current wallet from NotificationApi. getTopic fetches one topic's detail
 * through setNoticeTopic and merges it into the Topic it was given. getTopics fetches the list
 * through setNoticeTuti and converts each entry with TopicListMapper and its nested
 * TopicItemMapper. Both methods read the wallet from walletCodeProvider when called and wrap the
 * request with ApiResultMapperKt.toApiResult.
 */
package app.repository;

import app.api.request.NotificationApi;
import app.api.request.WalletProvider;
import domain.TopicRepo;
import app.entity.TopicListEntity;
import io.reactivex.Single;
import java.util.List;
import jp.calterio.android.quocardpay.data.datastore.response.FindTopicListResponse;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import app.model.Topic;

public final class TopicRepository implements TopicRepo {
  private final WalletProvider walletCodeProvider;

  private final NotificationApi topicDataStore;

  public TopicRepository(WalletProvider walletCodeProvider, NotificationApi topicDataStore) {
    Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
    Intrinsics.checkNotNullParameter(topicDataStore, "topicDataStore");
    this.walletCodeProvider = walletCodeProvider;
    this.topicDataStore = topicDataStore;
  }

  /**
   * 指定のトピックの詳細
   */
  @Override
  public Single<Topic> getTopic(Topic baseTopic) {
    Intrinsics.checkNotNullParameter(baseTopic, "baseTopic");
    // The response is cast to FindTopicDetailResponse, turned into an entity and applied onto
    // baseTopic. The emitted Topic is therefore built from the passed-in topic plus the fetched
    // detail.
    return ApiResultMapperKt.toApiResult(
            topicDataStore.setNoticeTopic(walletCodeProvider.requireCurrentWallet(), baseTopic))
        .map(it -> ((jp.calterio.android.quocardpay.data.datastore.response.FindTopicDetailResponse) it).toEntity().applyToTopic(baseTopic));
  }

  /**
   * トピックの一覧
   */
  @Override
  public Single<List<Topic>> getTopics(boolean includePast) {
    // includePast is passed straight to setNoticeTuti, and the mapper singleton is called directly
    // rather than through invoke.
    return ApiResultMapperKt.toApiResult(
            topicDataStore.setNoticeTuti(walletCodeProvider.requireCurrentWallet(), includePast))
        .map(res -> TopicListMapper.INSTANCE.toTopicList((FindTopicListResponse) res));
  }

    static final class TopicListMapper extends Lambda implements Function1 {
      static final TopicListMapper INSTANCE = new TopicListMapper();

      TopicListMapper() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        return toTopicList((FindTopicListResponse) o);
      }

      public final List toTopicList(FindTopicListResponse res) {
        Intrinsics.checkNotNullParameter(res, "res");
        // Kotlin's sequence map is lazy, so each entity is converted only when SequencesKt.toList
        // walks the sequence; an empty entity list yields an empty list.
        return SequencesKt.toList(SequencesKt.map(
            CollectionsKt.asSequence((Iterable) res.toEntityList()),
            (Function1) TopicItemMapper.INSTANCE));
      }

      static final class TopicItemMapper extends Lambda implements Function1 {
        static final TopicItemMapper INSTANCE = new TopicItemMapper();

        TopicItemMapper() {
          super(1);
        }

        @Override
        public Object invoke(Object o) {
          return toTopicItem((TopicListEntity) o);
        }

        /**
         * Each list entry becomes a Topic through the entity's own toTopic.
         */
        public final Topic toTopicItem(TopicListEntity it) {
          return it.toTopic();
        }
      }
    }
}
