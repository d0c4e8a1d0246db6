// Stand-in for TFC's IHeatConsumer.
package net.dries007.tfc.common.component.heat;

public interface IHeatConsumer {
    float getTemperature();

    void setTemperature(float temperature);
}
