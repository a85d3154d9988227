package usecase

/**
 * Marks what holds the local library provider; nothing is called on it through this type.
 */
interface ProviderAware
