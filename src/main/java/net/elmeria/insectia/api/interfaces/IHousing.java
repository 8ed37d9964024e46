/*
 * Contract for an insect housing: its kind, whether an insect may work now, and its insect's wear
 * band.
 */
package net.elmeria.insectia.api.interfaces;

/**
 * A block whose insect in slot 0 produces items while it can work.
 */
public interface IHousing {
    EnumHousingType getQuartersType();

    void setQuartersType(EnumHousingType type);

    boolean canWork(IInsect insect);

    /** 0 to 2 as the housed insect wears out. */
    int getInsectLifePercentage();
}
