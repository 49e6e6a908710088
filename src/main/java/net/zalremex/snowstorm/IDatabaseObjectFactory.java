package net.zalremex.snowstorm;

/**
 * Contract to provide different subtypes of an IDatabaseObj when creating an instance of a certain type.
 */
@FunctionalInterface
public interface IDatabaseObjectFactory<T extends IDatabaseObj> {
    /**
     * Each call should yield an instance for a single row to be read into.
     */
    T createInstance();

}
