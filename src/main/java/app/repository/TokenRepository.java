package app.repository;

import app.api.request.AuthKind;
import g7.o_2;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Supplies access tokens by kind, and forceRefresh skips any cached value.
 */
public interface TokenRepository {
    o_2 getToken(AuthKind authKind, AtomicBoolean forceRefresh);
}
