/*
 * Exposes an ItemSource to callers through a single getter.
 */
package app.queue;

import app.reactive.ItemSource;

public interface ReplyProvider {
    ItemSource getSource();
}
