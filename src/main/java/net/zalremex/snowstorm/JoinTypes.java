package net.zalremex.snowstorm;

/**
 * Types of SQL-JOIN.
 */
public enum JoinTypes {
    /**
     * Maps to SQL INNER, LEFT and RIGHT JOIN.
     */
    Inner,
    Left,
    Right
}
