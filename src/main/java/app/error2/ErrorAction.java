package app.error2;

import za.a_2;
import za.b_2;

/**
 * エラーラベルに対するアクション定義
 *
 */
public enum ErrorAction {

    /** 何もしない */
    NONE,
    /**
     * Handled by default by clearing settings and restarting from launch.
     */
    LOGIN_ERROR,
    NO_TOPIC,
    /**
     * Handled by default by going back.
     */
    NO_AUTH_CODE;
    private static final a_2 lookup = b_2.a(values());

}
