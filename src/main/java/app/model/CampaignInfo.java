package app.model;

import java.net.URL;
import java.util.Date;
import ob.h_2;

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

            // Returns true when h_2.u reports the note as not matching, so the result depends
            // entirely on h_2.u.
            return !h_2.u(self.getNote());
        }
    }
}
