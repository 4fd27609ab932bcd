/*
 * Ore-dictionary callback that, for each "ingotTin" registration, makes sure the detector block is
 * registered. It then adds a recipe for the ENERGY detector from eight of the tin around pb.aK.
 */
package railcraft.common.orehandlers;

import forge.IOreHandler;

import java.util.logging.Level;

import railcraft.common.RailcraftBlocks;
import railcraft.common.detector.BlockDetector;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.pb;

public class IC2OreHandler implements IOreHandler
{

    @Override
    public void registerOre(String oreClass, aan ore)
    {
        if(ore == null) {
            return;
        }
        if(oreClass.equals("ingotTin")) {
            ModLoader.getLogger().log(Level.FINER, "Railcraft IC2 Module: Tin detected, adding Energy Detector recipe: id={0}", new Object[]{ore.c});
            // Registration runs before the lookup each time tin is seen; if the block is still
            // null, no recipe is added.
            RailcraftBlocks.registerBlockDetector();
            pb blockDetector = RailcraftBlocks.getBlockDetector();
            if(blockDetector != null) {
                aan stack = new aan(blockDetector, 1, BlockDetector.Detector.ENERGY.getMeta());
                ModLoader.addRecipe(stack, new Object[]{"XXX", "XPX", "XXX", 'X', ore, 'P', pb.aK});
            }
        }
    }
}
