package net.zalremex.snowstorm;

import java.util.LinkedHashMap;

/**
 * Columns of one row with the values to write, in the order put.
 */
public class DatasetAttributes extends LinkedHashMap<String, Object> {
}
