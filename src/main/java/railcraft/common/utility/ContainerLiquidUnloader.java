/*
 * Builds the liquid unloader's container by passing the tile and three fixed numbers to the shared
 * inventory container.
 */
package railcraft.common.utility;

import railcraft.common.ContainerInventory;

import unnamed.aak;

public class ContainerLiquidUnloader extends ContainerInventory {

    public ContainerLiquidUnloader(aak player, TileLiquidUnloader tile) {
        super(player, tile, 1, 120, 25);
    }
}
