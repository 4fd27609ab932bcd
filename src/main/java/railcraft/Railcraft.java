/*
 * Client-side static helpers over ModLoader and Forge that resolve directories under the game
 * directory, log, report the game's role, register item renderers and send packets. The config
 * directory is created on first request, and the saves directory is cached in a static field after
 * the first call to getWorldSaveDir. Both broadcast methods do nothing, and only sendPacket
 * forwards a packet.
 */
package railcraft;

import forge.MinecraftForgeClient;
import forge.NetworkMod;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;

import railcraft.common.RailcraftBlocks;
import railcraft.common.structures.EnumStructure;
import railcraft.render.EnumStructureRenderer;
import railcraft.render.RenderStructure;

import unnamed.ModLoader;
import unnamed.abs;
import unnamed.je;
import unnamed.mod_Railcraft;
import unnamed.nn;
import unnamed.xd;

public class Railcraft {
	public static final String CONFIG_FILE_NAME = "railcraft.cfg";
	private static File saveDir;

	/**
	 * Reads the version from the mod singleton, so mod_Railcraft.instance must be set before this
	 * or getNameAndVersion is called.
	 */
	public static String getVersion() {
		return mod_Railcraft.instance.getVersion();
	}

	public static String getNameAndVersion() {
		return "Railcraft Client " + getVersion();
	}
	
	public static File getMinecraftDir() {
		return ModLoader.getMinecraftInstance().F;
	}

	/**
	 * Creates config/railcraft under the game directory if it is absent; the mkdirs result is
	 * ignored, so the path is returned even when creation fails.
	 */
	public static File getConfigDir() {
		File dir = new File(getBaseConfigDir(), "railcraft");
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	public static File getBaseConfigDir() {
		return new File(getMinecraftDir(),"config");
	}

	public static File getConfigFile() {
		return new File(getConfigDir(), CONFIG_FILE_NAME);
	}

	/**
	 * The saves path is built once and reused, and the subdirectory name comes from world.A().d().
	 */
	public static File getWorldSaveDir(xd world) {
		if(saveDir == null)
			saveDir = new File(getMinecraftDir(), "saves");
		// Client always uses the local save directory.
		return new File(saveDir, world.A().d());
	}
	
	public static void log(Level level, String msg) {
		ModLoader.getLogger().log(level, msg);
	}

	public static Logger getLogger() {
		return ModLoader.getLogger();
	}

	/**
	 * With no Minecraft instance the game counts as host; otherwise the result is the negation of
	 * mc.l().
	 */
	public static boolean gameIsHost() {
		Minecraft mc = ModLoader.getMinecraftInstance();
		if(mc != null)
			return !mc.l();
		return true;
	}

	public static boolean gameIsNotHost() {
		return !gameIsHost();
	}
	
	/**
	 * These are fixed answers: this class always reports client and never server, whatever
	 * gameIsHost returns.
	 */
	public static boolean gameIsServer() {
		return false;
	}

	public static boolean gameIsClient() {
		return true;
	}
	
	public static NetworkMod getMod() {
		return mod_Railcraft.instance;
	}
	
	public static void addName(Object o, String name) {    	
		ModLoader.addName(o, name);
	}
	
	public static int getUniqueBlockModelID() {
		return ModLoader.getUniqueBlockModelID(Railcraft.getMod(), false);
    }

	/**
	 * Finds the renderer that matches the structure type and registers it for that type's old
	 * item.
	 */
	public static void registerStructureRenderer(EnumStructure type) {
		EnumStructureRenderer.from(type).registerItemRenderer(type.getOldItem());
	}
	
	public static void registerStructureRenderer() {
		MinecraftForgeClient.registerItemRenderer(RailcraftBlocks.getBlockStructure().bO, RenderStructure.getInstance());
    }

	public static void registerMetalPostRenderer(int id) {
		MinecraftForgeClient.registerItemRenderer(id, EnumStructureRenderer.METAL_POST);
	}

	public static xd getWorld() {
		Minecraft mc = ModLoader.getMinecraftInstance();
		if(mc != null)
			return mc.f;
		return null;
	}
	
	public static nn getEntity(xd world, int entityId) {
		// Returns null when the world is null or is not a je.
		if(world != null && world instanceof je)
			return ((je)world).a(entityId);
		return null;
	}

	public static void sendPacketToAll(abs packet) {
		// NOOP on the client
	}
	
	public static void sendPacketToPlayersAround(abs packet, double x,
			double y, double z, int dim) {
		// NOOP on the client
	}
	
	public static void sendPacket(abs packet) {
		ModLoader.getMinecraftInstance().q().c(packet);
	}

}
