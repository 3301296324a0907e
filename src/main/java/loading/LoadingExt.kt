package loading

import app.notify.ResultState

/**
 * A request is in flight: the view models set Empty while they wait for the server.
 */
fun ResultState.isBusy(): Boolean = this === ResultState.Empty.INSTANCE
