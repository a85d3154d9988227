package app.recommendations

/**
 * A source backed by the content service (see ServiceBackedProvider); its callers use no members.
 */
interface ServiceBackedSource
