/*
 * Housing kinds with fixed integer ids, so a type can be stored as a number; getTypeByID finds it
 * again by scanning all values.
 */
package net.elmeria.insectia.api.interfaces;

/**
 * The kinds of insect housing. Ids start at 0, so a tag without a type still reads as SWEET.
 */
public enum EnumHousingType {
    SWEET(0), SMELLY(1);

    private final int id;

    EnumHousingType(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    public static class EnumHousingHelper {
        /** Null for an id that no type has. */
        public static EnumHousingType getTypeByID(int id) {
            // Ids must stay unique, as the first match wins.
            for (EnumHousingType type : values())
                if (type.getID() == id)
                    return type;
            return null;
        }
    }
}
