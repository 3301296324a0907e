package jp.calterio.android.quocardpay.data.datastore.response

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * ユーザーの通貨情報 データクラス
 *
 */
@Root(name = "TUKA_INF", strict = false)
data class TUKA_INF(
        /** 期間情報 */
        @field:[ElementList(entry = "KIKAN_INF", inline = true, required = false)]
        var items: ArrayList<KIKAN_INF> = arrayListOf()
)
