package net.zalremex.snowstorm;

import java.util.LinkedHashMap;

/**
 * The columns of one database row, each with the value to write to it, kept in the order put.
 */
public class DatasetAttributes extends LinkedHashMap<String, Object> {
}
