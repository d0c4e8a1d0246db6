// Stand-in for Create: Electro Energetics' ConverterDevice: the converter's energy store on the CEE side.
package com.george_vi.electroenergetics.content.converter;

public class ConverterDevice {
    private final ConverterBlockEntity blockEntity;
    public double storedEnergy;

    public ConverterDevice(ConverterBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    public boolean isValid() {
        return blockEntity.hasLevel() && !blockEntity.isRemoved();
    }
}
