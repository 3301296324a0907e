/*
 * Lists the follow-up actions that ErrorHandler selects an error dialog's callback by.
 */
package app.error2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * エラーラベルに対するアクション定義
 *
 */
public enum ErrorAction {

    /** 何もしない */
    NONE,
    LOGIN_ERROR,
    NO_TOPIC,
    NO_AUTH_CODE;
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

}
