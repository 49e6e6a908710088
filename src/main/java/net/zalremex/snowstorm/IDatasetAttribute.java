package net.zalremex.snowstorm;

/**
 * Interface for custom serialization.
 * Implement this, if a field in a class has to be de-/serializable,
 * but deduction by Snowstorm is not possible.
 */
public interface IDatasetAttribute {
    /**
     *
     * @return The value of an attribute, serialized to string.
     */
    String attributeValue();

    /**
     * Deserializes the string value of an attribute.
     * @param value Value to deserialize.
     */
    void deserializeByAttributeValue(String value);
}
