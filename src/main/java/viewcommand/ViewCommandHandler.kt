package viewcommand

/**
 * Receives the view commands of a multi-content screen's adapter; the adapter asks nothing of it yet.
 */
interface ViewCommandHandler
