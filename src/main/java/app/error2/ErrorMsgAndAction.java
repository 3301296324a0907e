/*
 * Immutable value holding one table row for showError: an optional title resource, a message
 * resource and the follow-up action, compared by value.
 */
package app.error2;

import kotlin.jvm.internal.Intrinsics;

final class ErrorMsgAndAction {

    private final Integer titleResId;
    private final int msgResId;
    private final ErrorAction action;

    public ErrorMsgAndAction(Integer titleResId, int msgResId, ErrorAction action) {
        this.titleResId = titleResId;
        this.msgResId = msgResId;
        this.action = action;
    }

    public final ErrorAction getAction() {
        return this.action;
    }

    public final int getMsgResId() {
        return this.msgResId;
    }

    public final Integer getTitleResId() {
        return this.titleResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMsgAndAction)) {
            return false;
        }
        ErrorMsgAndAction errorMsgAndAction = (ErrorMsgAndAction) obj;
        // Titles compare null-safely, ids by value and actions by identity, which is enough for
        // enum constants.
        return Intrinsics.areEqual(this.titleResId, errorMsgAndAction.titleResId) && this.msgResId == errorMsgAndAction.msgResId && this.action == errorMsgAndAction.action;
    }

    @Override
    public int hashCode() {
        Integer num = this.titleResId;
        // A null title hashes as 0; for example a null title, message id m and action a give (0*31
        // + m)*31 + a.hashCode(). A null action makes hashCode throw.
        return ((num == null ? 0 : num.hashCode()) * 31 + Integer.hashCode(this.msgResId)) * 31 + this.action.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorMsgAndAction(titleResId=" + this.titleResId + ", msgResId=" + this.msgResId + ", action=" + this.action + ')';
    }
}
