/*
 * Entry point of the Railcraft client mod. The constructor records the shared instance and runs
 * startup checks, and load preloads the texture sheet, loads the modules and turns on the in-game
 * tick hook. From then on, onTickInGame runs the mod integrations and world verification on every
 * tick, and a counter spaces out signal blinking and saving. Rendering is split between entity
 * renderers added to the shared map and a block callback that picks a renderer by model number.
 */
package unnamed;

import forge.MinecraftForgeClient;
import forge.NetworkMod;

import java.util.Map;

import net.minecraft.client.Minecraft;

import railcraft.common.ChunkManager;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftSaveData;
import railcraft.common.StartupChecks;
import railcraft.common.api.EnumSignalAspect;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.modules.ModuleBuildcraft;
import railcraft.common.modules.ModuleFactory;
import railcraft.common.modules.ModuleIC2;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.structures.BalancerNetworkManager;
import railcraft.render.RenderCart;
import railcraft.render.RenderElevator;
import railcraft.render.RenderRail;
import railcraft.render.RenderStructure;
import railcraft.render.RenderTunnelBore;

public final class mod_Railcraft extends NetworkMod {

    public static final String VERSION = "5.2.1";
    public static mod_Railcraft instance;

    public static String getRailcraftVersion() {
        return VERSION;
    }

    public mod_Railcraft() {
        instance = this;
        StartupChecks.runChecks();

    }

    @Override
    public void load() {
        MinecraftForgeClient.preloadTexture("/railcraft/textures/railcraft.png");
        RailcraftModuleManager.loadModules();
        // Turns on the per-tick onTickInGame calls. Without this call, blinking and periodic
        // saving never run.
        ModLoader.setInGameHook(this, true, true);

    }

    @Override
    public String getVersion() {
        return getRailcraftVersion();
    }

    public String getNameAndVersion() {
        return getName() + " " + getVersion();
    }

    @Override
    public int addFuel(int id, int damage) {
        // The damage value is ignored, so every damage variant of an item id gets the same fuel
        // value.
        return ModuleFactory.getFuelValues(id);

    }
    /**
     * Counts onTickInGame calls. It is only read modulo 10.
     */
    private int update = 0;

    @Override
    public boolean onTickInGame(float tick, Minecraft minecraft) {
        ModuleBuildcraft.integrateWithBuildcraft();
        ModuleIC2.integrateWithIC2();

        ChunkManager.getInstance().verifyWorld(minecraft.f);

        // Both checks below fire together on every tenth call. For example, the counter reaching
        // 10, 20 or 30 toggles the blink state and saves in the same tick.
        ++update;

        if (update % 10 == 0) { // changes blink state of signal blocks
            EnumSignalAspect.invertBlinkState();
        }

        if (update % 10 == 0) {
            BalancerNetworkManager.saveChannelData();
            RailcraftSaveData.saveData();
        }


        return true;
    }

    @Override
    public void addRenderer(Map entityRenderMap) {
        entityRenderMap.put(EntityTunnelBore.class, new RenderTunnelBore());
        entityRenderMap.put(ama.class, new RenderCart());
    }

    @Override
    public boolean renderWorldBlock(vl renderblocks, ali world, int x, int y, int z, pb block, int model) {
        // Each block getter is checked for null before d() is called, so an absent block is
        // skipped. A model number matching none of the three blocks returns false, leaving that
        // block unhandled here.
        if (RailcraftBlocks.getBlockTrack() != null && model == RailcraftBlocks.getBlockTrack().d()) {
            RenderRail.renderBlock(renderblocks, world, x, y, z, block);
            return true;
        } else if (RailcraftBlocks.getBlockRailElevator() != null && model == RailcraftBlocks.getBlockRailElevator().d()) {
            RenderElevator.renderBlock(renderblocks, world, x, y, z, block);
            return true;
        } else if (RailcraftBlocks.getBlockStructure() != null && model == RailcraftBlocks.getBlockStructure().d()) {
            RenderStructure.getInstance().renderBlock(renderblocks, world, x, y, z, block);
            return true;
        }

        return false;

    }

    public boolean clientSideRequired() {
        // The mod must be installed on the client but not on the server.
        return true;
    }

    public boolean serverSideRequired() {
        return false;
    }
}
