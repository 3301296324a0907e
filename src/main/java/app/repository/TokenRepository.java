/*
 * Contract for getting an access token per auth kind, with an optional forced refresh.
 */
package app.repository;

import app.api.request.ResultCode;
import io.reactivex.Single;
import java.util.concurrent.atomic.AtomicBoolean;

public interface TokenRepository {
    Single getToken(ResultCode authKind, AtomicBoolean forceRefresh);
}
