/*
 * Opens Railcraft GUIs either for a block at given coordinates or for a cart, and picks the screen
 * class that matches an EnumGui value. openGui splits on EnumGui.hasContainer(): container GUIs go
 * through player.openGui on the host only, which later calls back into getGuiElement with the id
 * and three ints, while other GUIs are built at once and passed to ModLoader.openGUI.
 * getGuiElement turns the ints back into either a cart or a block position and hands off to one of
 * the two getGuiScreen switches. Each switch checks the object's type before building a screen and
 * returns null when the type or the constant does not match.
 */
package railcraft;

import forge.IGuiHandler;

import java.util.List;

import railcraft.common.EnumGui;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartWork;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.detector.TileDetectorTrain;
import railcraft.common.rails.TileRailLauncher;
import railcraft.common.rails.TileRailPriming;
import railcraft.common.structures.TileStructureControllerBox;
import railcraft.common.structures.TileStructureReceiverBox;
import railcraft.common.structures.TileStructureSwitchMotor;
import railcraft.common.utility.IItemLoader;
import railcraft.common.utility.TileBlastFurnace;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileDispenserCart;
import railcraft.common.utility.TileDispenserTrain;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.common.utility.TileEnergyUnloader;
import railcraft.common.utility.TileFeedStation;
import railcraft.common.utility.TileLiquidLoader;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileRollingMachine;
import railcraft.gui.GuiBlastFurnace;
import railcraft.gui.GuiCartTNTFuse;
import railcraft.gui.GuiCokeOven;
import railcraft.gui.GuiControllerBox;
import railcraft.gui.GuiDetectorAdvanced;
import railcraft.gui.GuiDetectorAnimal;
import railcraft.gui.GuiDetectorTank;
import railcraft.gui.GuiDetectorTrain;
import railcraft.gui.GuiDispenserCart;
import railcraft.gui.GuiDispenserTrain;
import railcraft.gui.GuiEnergyDevice;
import railcraft.gui.GuiFeedStation;
import railcraft.gui.GuiLoaderEnergy;
import railcraft.gui.GuiLoaderItem;
import railcraft.gui.GuiLoaderLiquid;
import railcraft.gui.GuiRailLauncher;
import railcraft.gui.GuiRailPriming;
import railcraft.gui.GuiReceiver;
import railcraft.gui.GuiRollingMachine;
import railcraft.gui.GuiTunnelBore;
import railcraft.gui.GuiUnloaderEnergy;
import railcraft.gui.GuiUnloaderLiquid;
import railcraft.gui.GuiWorkCart;

import unnamed.ModLoader;
import unnamed.kw;
import unnamed.nn;
import unnamed.vp;
import unnamed.xd;
import unnamed.yw;

public class GuiHandler implements IGuiHandler {
	/**
	 * Block variant; when the GUI has a container and the game is not host, this call does nothing
	 * at all.
	 */
	public static void openGui(EnumGui gui, yw player, xd world, int i, int j, int k) {
		if(gui.hasContainer()) {
			if(Railcraft.gameIsHost())
				player.openGui(Railcraft.getMod(), gui.getId(), world, i, j, k);
		} else {
			// The screen can be null if the tile at i, j, k is not the type this gui expects; it
			// is passed to ModLoader.openGUI unchecked.
			vp screen = getGuiScreen(gui, player, world, i, j, k);
			ModLoader.openGUI(player, screen);
		}
	}

	/**
	 * Cart variant packs the cart into the three ints as (cart.f, -1, 0), so getGuiElement's j < 0
	 * test sends it down the entity path; e.g. cart.f = 42 becomes i = 42, j = -1.
	 */
	public static void openGui(EnumGui gui, yw player, xd world, nn cart) {
		if(gui.hasContainer()) {
			if (Railcraft.gameIsHost())
				player.openGui(Railcraft.getMod(), gui.getId(), world, cart.f, -1, 0);
		} else {
			// Non-container cart GUIs skip the id packing and get the cart object directly.
			vp screen = getGuiScreen(gui, player, cart);
			ModLoader.openGUI(player, screen);
		}
	}
  
	public static vp getGuiScreen(EnumGui gui, yw player, xd world, int i, int j, int k) {
		// The tile is fetched once before the switch; every case re-checks its type, so a missing
		// or wrong tile falls out to null instead of throwing on the cast.
		kw tile = world.b(i, j, k);

		// Constants with no case here, such as the cart GUIs, skip the switch and return null.
		switch(gui) {
		case LOADER_ITEM:
			if(tile instanceof IItemLoader)
				return new GuiLoaderItem(player.ap, (IItemLoader)tile);
			break;

		case LOADER_LIQUID:
			if(tile instanceof TileLiquidLoader)
				return new GuiLoaderLiquid((TileLiquidLoader)tile);
			break;
			
		case UNLOADER_LIQUID:
			if(tile instanceof TileLiquidUnloader)
				return new GuiUnloaderLiquid(player.ap, (TileLiquidUnloader)tile);
			break;

		case LOADER_ENERGY:
			if(tile instanceof TileEnergyLoader)
				return new GuiLoaderEnergy(player.ap, (TileEnergyLoader)tile);
			break;
			
		case UNLOADER_ENERGY:
			if(tile instanceof TileEnergyUnloader)
				return new GuiUnloaderEnergy(player.ap, (TileEnergyUnloader)tile);
			break;

		case DETECTOR_TANK:
			if(tile instanceof TileDetectorTank)
				return new GuiDetectorTank(player.ap, (TileDetectorTank)tile);
			break;
			
		case DETECTOR_ANIMAL:
			if(tile instanceof TileDetectorAnimal)
				return new GuiDetectorAnimal((TileDetectorAnimal)tile);
			break;
			
		case DETECTOR_ADVANCED:
			if(tile instanceof TileDetectorAdvanced)
				return new GuiDetectorAdvanced((TileDetectorAdvanced)tile);
			break;

		case DETECTOR_TRAIN:
			if(tile instanceof TileDetectorTrain)
				return new GuiDetectorTrain((TileDetectorTrain)tile);
			break;

		case CART_DISPENSER :
			if(tile instanceof TileDispenserCart)
				return new GuiDispenserCart(player.ap, (TileDispenserCart)tile);
			break;
			
		case TRAIN_DISPENSER :
			if(tile instanceof TileDispenserTrain)
				return new GuiDispenserTrain(player.ap, (TileDispenserTrain)tile);
			break;

		case COKE_OVEN :
			if(tile instanceof TileCokeOven)
				return new GuiCokeOven(player.ap, (TileCokeOven)tile);
			break;

		case BLAST_FURNACE :
			if(tile instanceof TileBlastFurnace)
				return new GuiBlastFurnace(player.ap, (TileBlastFurnace)tile);
			break;
			
		case ROLLING_MACHINE :
			if(tile instanceof TileRollingMachine)
				return new GuiRollingMachine(player.ap, (TileRollingMachine)tile);
			break;

		case FEED_STATION:
			if(tile instanceof TileFeedStation)
				return new GuiFeedStation(player.ap, (TileFeedStation)tile);
			break;

		case SWITCH_MOTOR :
			if(tile instanceof TileStructureSwitchMotor)
				return new GuiReceiver("Switch Motor", "Switch on Aspect", (TileStructureSwitchMotor)tile);
			break;

		case BOX_RECEIVER :
			if(tile instanceof TileStructureReceiverBox)
				return new GuiReceiver("Receiver Box", "Emit Redstone on Aspect", (TileStructureReceiverBox)tile);
			break;

		case BOX_CONTROLLER :
			if(tile instanceof TileStructureControllerBox)
				return new GuiControllerBox((TileStructureControllerBox)tile);
			break;

		case RAIL_LAUNCHER:
			if(tile instanceof TileRailLauncher)
				return new GuiRailLauncher((TileRailLauncher)tile);
			break;

		case RAIL_PRIMING:
			if(tile instanceof TileRailPriming)
				return new GuiRailPriming((TileRailPriming)tile);
			break;
		}
		return null;
	}

	/**
	 * Same pattern as the block switch, keyed on the entity's type instead of a tile's.
	 */
	public static vp getGuiScreen(EnumGui gui, yw player, nn entity) {
		switch(gui) {
		case CART_BORE:
			if(entity instanceof EntityTunnelBore)
				return new GuiTunnelBore(player.ap, (EntityTunnelBore)entity);
			break;
		case CART_ENERGY:
			if(entity instanceof EntityCartEnergy)
				return new GuiEnergyDevice(player.ap, (EntityCartEnergy)entity);
			break;
		case CART_TNT_FUSE:
			if(entity instanceof EntityCartTNT)
				return new GuiCartTNTFuse((EntityCartTNT)entity);
			break;
		case CART_WORK:
			// Last case, so no break is needed; a type mismatch reaches the null return below.
			if(entity instanceof EntityCartWork)
				return new GuiWorkCart(player.ap, (EntityCartWork)entity);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public vp getGuiElement(int id, yw player, xd world,
			int i, int j, int k) {
		// Entity GUIs are opened with j < 0 and i holding the entity id
		if(j < 0) {
			// Off the host, the entity is looked up by i through Railcraft.getEntity; on the host
			// the loop below scans the world's list instead.
			if(!Railcraft.gameIsHost())
				return getGuiScreen(EnumGui.fromId(id), player, Railcraft.getEntity(world, i));
			// Linear scan; the first entity whose f equals i wins, e.g. i = 42 returns the entity
			// with f == 42.
			for(nn entity : (List<nn>)world.b) {
				if(entity.f == i)
					return getGuiScreen(EnumGui.fromId(id), player, entity);
			}
		}
		// Path for block GUIs, where j is a real non-negative coordinate.
		return getGuiScreen(EnumGui.fromId(id), player, world, i, j, k);
	}

}
