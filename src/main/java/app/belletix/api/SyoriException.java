package app.belletix.api;

import app.error.ErrorCarrier;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 시스템 예외의 부모 클래스
 */
public abstract class SyoriException extends Throwable implements ErrorCarrier {
    /**
     * Extends Throwable rather than Exception, so catch (Exception e) misses this whole family.
     */
    public SyoriException(String detail, Throwable cause) {
        super(detail, cause);
    }

    // 마스크에 표시된 인자는 null 로 대체한다
    public SyoriException(String detail, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : detail, (mask & 2) != 0 ? null : cause);
    }
}
