// Stand-in for Forge's Property: a stored value, read as a boolean.
package net.minecraftforge.common;

public class Property {
    private final String value;

    public Property(String value) {
        this.value = value;
    }

    /** The stored value, or the default when it is not a boolean. */
    public boolean getBoolean(boolean defaultValue) {
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
            return Boolean.parseBoolean(value);
        return defaultValue;
    }
}
