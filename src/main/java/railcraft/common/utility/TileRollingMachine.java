/*
 * A rolling-machine block entity that keeps its items in a 3x3 grid, craftMatrix, and routes its
 * overridden inventory accessors to that grid rather than to the inherited array. NBT save and
 * load write the grid as an Items list of Slot-tagged entries. On each host tick, n_ pulls one
 * item from an adjacent inventory into a grid slot. addItem spreads incoming items over existing
 * grid stacks, and extractItem asks RollingMachineCraftingManager for a result, optionally calling
 * a(i, 1) on every slot.
 */
package railcraft.common.utility;

import buildcraft.api.ISpecialInventory;
import buildcraft.api.Orientations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.ItemStackSizeSorter;
import railcraft.common.api.InventoryTools;

import unnamed.dd;
import unnamed.ahn;
import unnamed.io;
import unnamed.aan;
import unnamed.ady;
import unnamed.no;
import unnamed.ab;
import unnamed.xd;
import unnamed.yw;

public class TileRollingMachine
	extends TileUtilityItem
	implements ISpecialInventory
{

	/**
	 * The super constructor gets an inventory size of 0 because this grid, not the inherited
	 * contents array, is what the accessors below read and write.
	 */
	private ahn craftMatrix = new ahn(new RollingContainer(), 3, 3);

	public TileRollingMachine()
	{
		super(EnumUtility.ROLLING_MACHINE, "Rolling Machine", 0);
	}

	/**
	 * Container handed to each grid; its b(player) returns true for any player.
	 */
	private static class RollingContainer
		extends dd
	{

		public boolean b(yw entityplayer)
		{
			return true;
		}

	}

	@Override
	public int getBlockTexture(int side)
	{
		return getUtilityType().getTexture(side);
	}

	/**
	 * Every grid slot is cleared first, so slots missing from the saved list end up null. An entry
	 * is restored only if its Slot byte, masked with 0xff into 0..255, is a grid index. Example: a
	 * stored byte of -1 reads as 255 and is skipped.
	 */
	@Override
	public void a(ady nbttagcompound)
	{
		super.a(nbttagcompound);

		no nbttaglist = nbttagcompound.n("Items");

		for( int i = 0; i < craftMatrix.a(); ++i )
		{
			craftMatrix.a(i, null);
		}

		for( int i = 0; i < nbttaglist.d(); i++ )
		{
			ady nbttagcompound1 = (ady) nbttaglist.a(i);
			int slot = nbttagcompound1.d("Slot") & 0xff;
			if( slot >= 0 && slot < craftMatrix.a() )
				craftMatrix.a(slot, aan.a(nbttagcompound1));
		}
	}

	@Override
	public void b(ady nbttagcompound)
	{
		super.b(nbttagcompound);
		no nbttaglist = new no();

		// Only non-null slots are written, each tagged with its index as a byte.
		for( int i = 0; i < craftMatrix.a(); ++i )
		{
			if( craftMatrix.k_(i) != null )
			{
				ady nbttagcompound1 = new ady();
				nbttagcompound1.a("Slot", (byte) i);
				craftMatrix.k_(i).b(nbttagcompound1);
				nbttaglist.a(nbttagcompound1);
			}
		}

		nbttagcompound.a("Items", nbttaglist);
	}

	/**
	 * This overrides TileUtility.blockActivated, so the ah(), rail and pb.m checks there do not
	 * apply. The GUI opens only on the host, when player.e at the block centre is at most 64, yet
	 * true is returned on both sides.
	 */
	@Override
	public boolean blockActivated(xd world, int x, int y, int z, yw player)
	{
		if( Railcraft.gameIsHost() )
			if( player.e(j + 0.5, k + 0.5, l + 0.5) <= 64.0D )
			{
				GuiHandler.openGui(EnumGui.ROLLING_MACHINE, player, i, j, k, l);
			}
		return true;
	}

	@Override
	public void a(int i, aan itemstack)
	{
		craftMatrix.a(i, itemstack);
	}

	@Override
	public void j()
	{
		craftMatrix.j();
	}

	@Override
	public aan k_(int i)
	{
		return craftMatrix.k_(i);
	}

	@Override
	public int a()
	{
		return craftMatrix.a();
	}

	@Override
	public aan a(int slot, int amount)
	{
		return craftMatrix.a(slot, amount);
	}

	public ahn getCraftMatrix()
	{
		return craftMatrix;
	}

	public boolean canUpdate()
	{
		return true;
	}

	/**
	 * Runs on the host only. Slots are scanned in order; for a slot whose stack has c() true and a
	 * equal to 1, the first adjacent ab inventory that gives one item raises a to 2. The tick then
	 * stops, so at most one item moves per tick. If no inventory gives an item, the scan moves on
	 * to the next such slot.
	 */
	public void n_()
	{
		if( Railcraft.gameIsNotHost() )
			return;
		// Top up a single-item stackable slot with one more item from an adjacent chest
		List chests = InventoryTools.getAdjacentInventories(i, j, k, l, ab.class);
		for( int slot = 0; slot < a(); slot++ )
		{
			aan stack = k_(slot);
			if( stack != null && stack.c() && stack.a == 1 )
			{
				for( Iterator it = chests.iterator(); it.hasNext(); )
				{
					io inv = (io) it.next();
					aan request = InventoryTools.removeOneItem(inv, stack);
					if( request != null )
					{
						stack.a++;
						break;
					}
				}
				if( stack.a > 1 )
					break;
			}
		}
	}

	/**
	 * Null stacks, stacks with a of 0 or less, and stacks whose c() is false are rejected. Only
	 * occupied grid slots whose a(stack) is true are targets; empty slots never receive items.
	 */
	@Override
	public boolean addItem(aan stack, boolean doAdd, Orientations from)
	{

		if( stack == null || !stack.c() || stack.a <= 0 )
			return false;

		List slots = new ArrayList();
		for( int i = 0; i < craftMatrix.a(); i++ )
		{
			aan slot = craftMatrix.k_(i);
			if( slot != null && slot.a(stack) )
				slots.add(slot);
		}
		if( !slots.isEmpty() )
		{
			boolean added = false;
			// Items move one at a time. The list is re-sorted before each move and the first entry
			// is grown, stopping early once that entry's a reaches its b(). With doAdd false, true
			// is returned as soon as one move is possible, and no counts change.
			while (stack.a > 0)
			{
				ItemStackSizeSorter.sort(slots);
				aan slot = (aan) slots.get(0);
				if( slot.a >= slot.b() )
					return added;

				if( !doAdd )
					return true;

				slot.a++;
				stack.a--;
				added = true;
			}
			return true;
		} else
			return false;
	}

	@Override
	public aan extractItem(boolean doRemove, Orientations from)
	{
		return extractItem(doRemove, from, false);
	}

	/**
	 * A scratch grid holds the k() result of each occupied slot. Unless removeLast is set, a(i, 1)
	 * is called on every scratch slot before the recipe lookup.
	 */
	public aan extractItem(boolean doRemove, Orientations from, boolean removeLast)
	{
		ahn matrix = new ahn(new RollingContainer(), 3, 3);
		for( int i = 0; i < craftMatrix.a(); i++ )
		{
			aan slot = craftMatrix.k_(i);
			if( slot != null )
				matrix.a(i, slot.k());
			if( !removeLast )
				matrix.a(i, 1);
		}
		aan result = RollingMachineCraftingManager.getInstance().findMatchingRecipe(matrix);
		// The real grid is touched only when a recipe matched and doRemove is true; then a(i, 1)
		// is called on all of its slots.
		if( result != null )
		{
			if( doRemove )
			{
				for( int i = 0; i < craftMatrix.a(); i++ )
					craftMatrix.a(i, 1);
			}
		}
		return result;
	}

	/**
	 * Checks if the machine has enough materials to produce a result.
	 * 
	 */
	public boolean canMakeMore()
	{
		// With doRemove false the real grid is left unchanged.
		aan result = extractItem(false, Orientations.Unknown, false);
		return result != null;
	}

}
