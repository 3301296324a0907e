package app.model;

import java.net.URL;
import java.util.Date;
import kotlin.text.StringsKt;

/**
 * キャンペーン情報
 *
 */
public interface CampaignInfo {
    /**
     * 商品情報に関する備考
     */
    String getNote();

    /**
     * キャンペーンID
     */
    CampaignId getCampaignId();

    /**
     * キャンペーンへの応募が受付中か否か
     */
    boolean isValid();

    /**
     * キャンペーン開始日時
     */
    Date getStartDate();

    /**
     * キャンペーンの賞品入手可否
     */
    boolean isPrizeAvailable();

    /**
     * キャンペーン終了日時
     */
    Date getEndDate();

    /**
     * 商品画像のURL
     */
    URL getImageUrl();

    /**
     * キャンペーンタイトル
     */
    String getTitle();

    abstract class CampaignInfoChecks {
        public static boolean hasNote(CampaignInfo self) {

            // Returns true when StringsKt.isBlank reports the note as not matching, so the result depends
            // entirely on StringsKt.isBlank.
            return !StringsKt.isBlank(self.getNote());
        }
    }
}
