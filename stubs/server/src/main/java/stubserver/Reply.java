// Stand-in for the app's backend: one XML reply, <RESPONSE> with SYORI_STS and SYOSAI_CD first.
package stubserver;

/** Builds the XML body of one reply. Values are escaped; elements are written in the order added. */
final class Reply {
    static final String OK = "000";

    final String status;
    private final String detail;
    private final String errItem;
    private final StringBuilder body = new StringBuilder();

    private Reply(String status, String detail, String errItem) {
        this.status = status;
        this.detail = detail;
        this.errItem = errItem;
    }

    static Reply ok() {
        return new Reply(OK, "0000", "");
    }

    /** An error reply: SYORI_STS status, SYOSAI_CD 0000. */
    static Reply error(String status) {
        return new Reply(status, "0000", "");
    }

    /** An input error (050) naming the form key; detail is a SYOSAI_CD kind such as 0001 (required). */
    static Reply invalid(String detail, String key) {
        return new Reply("050", detail, key);
    }

    Reply el(String name, Object value) {
        body.append('<').append(name).append('>').append(escape(String.valueOf(value)))
                .append("</").append(name).append('>');
        return this;
    }

    Reply open(String name) {
        body.append('<').append(name).append('>');
        return this;
    }

    Reply close(String name) {
        body.append("</").append(name).append('>');
        return this;
    }

    String toXml() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<RESPONSE>"
                + "<SYORI_STS>" + escape(status) + "</SYORI_STS>"
                + "<SYOSAI_CD>" + escape(detail) + "</SYOSAI_CD>"
                + "<ERR_KOMOKU_MEI>" + escape(errItem) + "</ERR_KOMOKU_MEI>"
                + body + "</RESPONSE>\n";
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                default:
                    if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') b.append(c);
            }
        }
        return b.toString();
    }
}
