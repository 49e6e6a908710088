package net.zalremex.snowstorm;

/**
 * Represents a type that corresponds to a table in a database.
 * All entities which wish to perform CRUD actions must implement this interface.
 * Basis for all other *DatabaseObj interfaces.
 */
public interface IDatabaseObj {
    /**
     * Table this type maps to. Readable and writable objects share this one name through the
     * common interface.
     */
    String getTableName();

}
