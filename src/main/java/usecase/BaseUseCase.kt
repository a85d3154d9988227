package usecase

/**
 * Common base of the use cases whose result is a T; subclasses only bind T.
 */
abstract class BaseUseCase<T>
