/*
 * Exposes a device's stored energy, its capacity and its bar value scaled to a given size.
 */
package railcraft.common;

public interface IEnergyDevice {

    int getEnergy();

    int getCapacity();

    int getEnergyBarScaled(int scale);
}
