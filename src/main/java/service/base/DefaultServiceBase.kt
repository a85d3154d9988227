package service.base

import viewcommand.ViewCommandHandler

/**
 * The view command handler an adapter gets when its screen gives none.
 */
open class DefaultServiceBase : ViewCommandHandler
