package net.zalremex.snowstorm;

/**
 * Provides an interface to write information of the type to a database.
 */
public interface IDatabaseWritable extends IDatabaseObj {
    /**
     *
     * @return Fields and their values that map to a database-row of the type.
     */
    DatasetAttributes writeToDatabase();

}
