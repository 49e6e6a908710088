package net.zalremex.snowstorm;

/**
 * A table joined to the type's table on an SQL condition such as "pets.owner = owners.id".
 */
public record Join(JoinTypes type, String table, String condition) {
}
