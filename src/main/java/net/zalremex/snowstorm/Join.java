package net.zalremex.snowstorm;

/**
 * A table joined on an SQL condition such as "pets.owner = owners.id".
 */
public record Join(JoinTypes type, String table, String condition) {
}
