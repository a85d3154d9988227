package app.milalin

import app.library.LibraryViewModelBase

/**
 * Every subclass reaches the base constructor with all three arguments null.
 */
abstract class ParentFilterBase protected constructor() : LibraryViewModelBase(null, null, null)
