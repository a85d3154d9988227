package trace

/**
 * Gives access to the stack traces of throwables where the platform keeps them.
 */
interface StackTraceProvider
