/*
 * Ore-dictionary callback that lets the Tunnel Bore mine each registered ore whose c indexes a vd
 * entry in pb.m, keyed by c and i().
 */
package railcraft.common.orehandlers;

import forge.IOreHandler;

import java.util.logging.Level;

import railcraft.common.carts.EntityTunnelBore;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.pb;
import unnamed.vd;

public class BoreOreHandler implements IOreHandler
{

    @Override
    public void registerOre(String oreClass, aan ore)
    {
        if(ore == null) {
            return;
        }
        // The length check runs first, so a c past the end of pb.m is skipped instead of indexing
        // out of range.
        if(ore.c < pb.m.length && pb.m[ore.c] instanceof vd) {
            ModLoader.getLogger().log(Level.FINER, "Railcraft Automation Module: Ore Detected, adding to blocks Tunnel Bore can mine: {0}, id={1} meta={2}", new Object[]{oreClass, ore.c, ore.i()});
            EntityTunnelBore.addMineableBlock(ore.c, ore.i());
        }

    }

}
