package net.zalremex.snowstorm;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Provides an interface to read information of the type from a database.
 */
public interface IDatabaseReadable extends IDatabaseObj {
    /**
     * Names of the columns read for this type. For joined objects these should be the SQL aliases,
     * so equally named fields from different tables stay distinct.
     */
    String[] getColumnNames();

    /**
     *
     * @param resultSet Contains a single row with entitled columns of the type to read from.
     * @throws SQLException If reading from the result set fails.
     */
    void readFromDatabase(ResultSet resultSet) throws SQLException;

}
