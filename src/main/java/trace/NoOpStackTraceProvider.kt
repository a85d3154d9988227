package trace

/**
 * The provider used when the platform offers nothing more: it adds no behaviour of its own.
 */
class NoOpStackTraceProvider : StackTraceProvider
