package net.zalremex.snowstorm;

import java.util.Collection;

/**
 * Provides an interface to read information of the type from multiple tables in a database.
 * Only IDatabaseObj instances (classes implementing IDatabaseReadable) may be joined.
 * !!! Attention !!!
 * To prevent ambiguity in case of equally named fields in different tables,
 * always assign SQL-aliases to the field names and make sure that all attached annotations use those aliases.
 */
public interface IJoinedDatabaseObj extends IDatabaseReadable {
    /**
     * Tables joined to this type's table. Each joined object must be readable, and its annotations
     * should use the same aliases as the column names.
     */
    Collection<Join> join();
}
