package services

/**
 * An activity that holds services for its screens, built on first use (its lazyServices).
 */
interface ServicesProvider<T>
