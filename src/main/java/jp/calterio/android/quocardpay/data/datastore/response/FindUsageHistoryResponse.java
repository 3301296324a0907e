/*
 * Maps an XML RESPONSE element to a status, a detail code, an optional error field name and a list
 * of PT_RIREKI history rows, and turns those rows into DealEntity objects. Unknown elements are
 * ignored because the root is not strict. The no-argument constructor uses the masked constructor
 * to give every field a default: empty strings and an empty, mutable list. Each instance also
 * holds a curried factory of lazy empty-field messages keyed by row index and field name.
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.entity.DealEntity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

@Root(name = "RESPONSE", strict = false)
public final class FindUsageHistoryResponse implements PiApiResponse {
    /**
     * Optional in the XML; SYORI_STS and SYOSAI_CD below are required, so a document without them
     * fails to deserialize.
     */
    @Element(required = false)
    private String ERR_KOMOKU_MEI;
    @Element(required = true)
    private String SYORI_STS;
    @Element(required = true)
    private String SYOSAI_CD;
    /**
     * Rows appear inline as repeated PT_RIREKI elements directly under RESPONSE, with no wrapping
     * list element.
     */
    @ElementList(entry = "PT_RIREKI", inline = true, required = false)
    private List<PT_RIREKI> items;
    /**
     * Curried message factory: an index gives EmptyMsgNameCheck, a name then gives EmptyMsgDetail,
     * and invoking that yields the text.
     */
    private final Function1 emptyMsgCurried;

    public final List<PT_RIREKI> getItems() {
        return this.items;
    }

    @Override // jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse
    public String getSYORI_STS() {
        return this.SYORI_STS;
    }

    @Override // jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse
    public void setSYORI_STS(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.SYORI_STS = str;
    }

    @Override // jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse
    public String getERR_KOMOKU_MEI() {
        return this.ERR_KOMOKU_MEI;
    }

    @Override // jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse
    public void setERR_KOMOKU_MEI(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ERR_KOMOKU_MEI = str;
    }

    @Override // jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse
    public String getSYOSAI_CD() {
        return this.SYOSAI_CD;
    }

    @Override // jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse
    public void setSYOSAI_CD(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.SYOSAI_CD = str;
    }

    public final void setItems(List<PT_RIREKI> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    /**
     * Converts each PT_RIREKI to a DealEntity without stopping on bad rows: every item's
     * exception goes to collectFails as one list, and only successful conversions are returned, in
     * their original order. collectFails is called even when the list is empty.
     */
    public final List<DealEntity> toEntityList(Function1 collectFails) {
        Intrinsics.checkNotNullParameter(collectFails, "collectFails");
        List<PT_RIREKI> list = this.items;
        // Sized to the row count; each slot holds either the converted entity or the Throwable
        // caught for that row, in row order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE rows.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Object b;
            try {
                Result.Companion companion = Result.Companion;
                PT_RIREKI pt_rireki = (PT_RIREKI) next;
                // the per-item message builder is created but not passed on
                Function1 emptyMsg = (Function1) this.emptyMsgCurried.invoke(i);
                b = pt_rireki.toEntityOrThrow();
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                b = th;
            }
            arrayList.add(b);
            i = i2;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            Throwable e = next2 instanceof Throwable ? (Throwable) next2 : null;
            if (e != null) {
                arrayList2.add(e);
            }
        }
        collectFails.invoke(arrayList2);
        // A row whose conversion returned null is dropped too. Example: rows [ok, bad, ok] give
        // collectFails one exception and return the first and third entities.
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Object j = it3.next();
            if (j instanceof Throwable) {
                j = null;
            }
            if (j != null) {
                arrayList3.add(j);
            }
        }
        return arrayList3;
    }

    public FindUsageHistoryResponse() {
        // 15 is 1|2|4|8, so all four parameters take defaults: three empty strings and a new
        // ArrayList.
        this((String) null, (String) null, (String) null, (List) null, 15, (DefaultConstructorMarker) null);
    }

    public FindUsageHistoryResponse(String str, String str2, String str3, List<PT_RIREKI> list) {
        Intrinsics.checkNotNullParameter(str, "SYORI_STS");
        Intrinsics.checkNotNullParameter(str2, "ERR_KOMOKU_MEI");
        Intrinsics.checkNotNullParameter(str3, "SYOSAI_CD");
        Intrinsics.checkNotNullParameter(list, "items");
        this.SYORI_STS = str;
        this.ERR_KOMOKU_MEI = str2;
        this.SYOSAI_CD = str3;
        this.items = list;
        // Created per instance and bound to this response, so every message it produces embeds
        // this response's string form.
        this.emptyMsgCurried = new EmptyMsgCurried();
    }

    private final class EmptyMsgCurried extends Lambda implements Function1 {
        public EmptyMsgCurried() {
            super(1);
        }

        public final Function1 invoke(int i) {
            return new EmptyMsgNameCheck(i, FindUsageHistoryResponse.this);
        }

        @Override
        public Object invoke(Object o) {
            return invoke(((Number) o).intValue());
        }
    }

    public FindUsageHistoryResponse(String str, String str2, String str3, List list, int i, DefaultConstructorMarker marker) {
        // Bit 1 defaults SYORI_STS, bit 2 ERR_KOMOKU_MEI, bit 4 SYOSAI_CD and bit 8 items; a clear
        // bit keeps the passed value, which must then be non-null.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? new ArrayList() : list);
    }
}
