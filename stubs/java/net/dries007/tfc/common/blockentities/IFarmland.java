// Stand-in for TFC's IFarmland.
package net.dries007.tfc.common.blockentities;

public interface IFarmland {
    void addNutrient(FarmlandBlockEntity.NutrientType type, float amount);
}
