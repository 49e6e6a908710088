/*
 * Maps fields marked with TableAttribute to table columns, builds SELECT, INSERT, UPDATE and
 * DELETE statements as strings, and runs them as prepared statements on the one connection given
 * to the constructor. Reads set every annotated field, readonly ones included, and then pass the
 * row to the object's own readFromDatabase. Writes gather the non-readonly fields plus any
 * writeToDatabase map into one ordered column map and bind its values in key order. The where text
 * is appended as written after WHERE, so only the column values are bound as parameters.
 */
package net.zalremex.snowstorm;

import java.lang.reflect.*;
import java.sql.*;
import java.util.*;

/**
 * Performs CRUD actions over JDBC; a null where clause means every row.
 */
public class Snowstorm {
    private final Connection connection;

    public Snowstorm(Connection connection) {
        this.connection = connection;
    }

    public <T extends IDatabaseReadable> List<T> read(IDatabaseObjectFactory<T> factory, String where)
            throws SQLException, ReflectiveOperationException {
        // The first instance only supplies the table, the column list and the joins; each row
        // below gets its own fresh instance.
        T type = factory.createInstance();
        String sql = "SELECT " + String.join(", ", type.getColumnNames()) + " FROM " + type.getTableName();
        for (Join join : type instanceof IJoinedDatabaseObj joined ? joined.join() : List.<Join>of()) {
            // Join type names are upper-cased, so a type named Left yields "LEFT JOIN owners ON
            // owner = owners.id".
            sql += " " + join.type().name().toUpperCase() + " JOIN " + join.table() + " ON " + join.condition();
        }
        List<T> objects = new ArrayList<>();
        try (PreparedStatement statement = prepare(sql, where);
             ResultSet resultSet = statement.executeQuery()) {
            while (resultSet.next()) {
                T obj = factory.createInstance();
                for (Field field : fields(obj, true)) {
                    String column = field.getAnnotation(TableAttribute.class).column();
                    Object value = resultSet.getObject(column);
                    // Fields of an IDatasetAttribute type need a public no-argument constructor,
                    // and they are rebuilt from the column's string value instead of taking the
                    // raw object.
                    if (IDatasetAttribute.class.isAssignableFrom(field.getType())) {
                        value = field.getType().getConstructor().newInstance();
                        ((IDatasetAttribute) value).deserializeByAttributeValue(resultSet.getString(column));
                    }
                    field.set(obj, value);
                }
                // Runs after the annotated fields are set, so the object can pick up extra
                // selected columns such as aliases.
                obj.readFromDatabase(resultSet);
                objects.add(obj);
            }
        }
        return objects;
    }

    public int insert(IDatabaseObj obj) throws SQLException, IllegalAccessException {
        DatasetAttributes attributes = attributes(obj);
        // Three attributes give "VALUES (?, ?, ?)"; with no attributes, repeat gets -1 and throws
        // IllegalArgumentException.
        return execute("INSERT INTO " + obj.getTableName() + " (" + String.join(", ", attributes.keySet())
                + ") VALUES (?" + ", ?".repeat(attributes.size() - 1) + ")", null, attributes.values());
    }

    public int update(IDatabaseObj obj, String where) throws SQLException, IllegalAccessException {
        DatasetAttributes attributes = attributes(obj);
        // Keys a and b give "SET a = ?, b = ?", and the values bind in the same insertion order.
        return execute("UPDATE " + obj.getTableName() + " SET " + String.join(" = ?, ", attributes.keySet()) + " = ?",
                where, attributes.values());
    }

    public int delete(IDatabaseObj obj, String where) throws SQLException {
        return execute("DELETE FROM " + obj.getTableName(), where, List.of());
    }

    private int execute(String sql, String where, Collection<?> values) throws SQLException {
        try (PreparedStatement statement = prepare(sql, where)) {
            int index = 0;
            for (Object value : values) {
                // JDBC parameters are 1-based, hence the pre-increment; attribute objects are
                // bound through attributeValue.
                statement.setObject(++index, value instanceof IDatasetAttribute attribute ? attribute.attributeValue() : value);
            }
            return statement.executeUpdate();
        }
    }

    private PreparedStatement prepare(String sql, String where) throws SQLException {
        return connection.prepareStatement(where == null ? sql : sql + " WHERE " + where);
    }

    private static DatasetAttributes attributes(IDatabaseObj obj) throws IllegalAccessException {
        DatasetAttributes attributes = new DatasetAttributes();
        for (Field field : fields(obj, false)) {
            attributes.put(field.getAnnotation(TableAttribute.class).column(), field.get(obj));
        }
        if (obj instanceof IDatabaseWritable writable) {
            // Keys that are already present are overwritten in place and keep their first position
            // in the order.
            attributes.putAll(writable.writeToDatabase());
        }
        return attributes;
    }

    private static List<Field> fields(IDatabaseObj obj, boolean readonly) {
        // Only fields declared on the object's own class count, not inherited ones; setAccessible
        // lets private fields such as an id be read and set.
        Field[] fields = obj.getClass().getDeclaredFields();
        AccessibleObject.setAccessible(fields, true);
        return Arrays.stream(fields).filter(field -> field.isAnnotationPresent(TableAttribute.class)
                && (readonly || !field.getAnnotation(TableAttribute.class).readonly())).toList();
    }
}
