package browse

/**
 * The type the browse screen's view model is bound under; callers reach it only through this
 * type, so it declares no members of its own.
 */
interface BrowseController
