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

import unnamed.Container;
import unnamed.InventoryCrafting;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.TileEntityChest;
import unnamed.World;
import unnamed.EntityPlayer;

public class TileRollingMachine
	extends TileUtilityItem
	implements ISpecialInventory
{

	private InventoryCrafting craftMatrix = new InventoryCrafting(new RollingContainer(), 3, 3);

	public TileRollingMachine()
	{
		super(EnumUtility.ROLLING_MACHINE, "Rolling Machine", 0);
	}

	private static class RollingContainer
		extends Container
	{

		public boolean canInteractWith(EntityPlayer entityplayer)
		{
			return true;
		}

	}

	@Override
	public int getBlockTexture(int side)
	{
		return getUtilityType().getTexture(side);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);

		NBTTagList nbttaglist = nbttagcompound.getTagList("Items");

		for( int i = 0; i < craftMatrix.getSizeInventory(); ++i )
		{
			craftMatrix.setInventorySlotContents(i, null);
		}

		for( int i = 0; i < nbttaglist.tagCount(); i++ )
		{
			NBTTagCompound nbttagcompound1 = (NBTTagCompound) nbttaglist.tagAt(i);
			int slot = nbttagcompound1.getByte("Slot") & 0xff;
			if( slot >= 0 && slot < craftMatrix.getSizeInventory() )
				craftMatrix.setInventorySlotContents(slot, ItemStack.loadItemStackFromNBT(nbttagcompound1));
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		NBTTagList nbttaglist = new NBTTagList();

		for( int i = 0; i < craftMatrix.getSizeInventory(); ++i )
		{
			if( craftMatrix.getStackInSlot(i) != null )
			{
				NBTTagCompound nbttagcompound1 = new NBTTagCompound();
				nbttagcompound1.setByte("Slot", (byte) i);
				craftMatrix.getStackInSlot(i).writeToNBT(nbttagcompound1);
				nbttaglist.appendTag(nbttagcompound1);
			}
		}

		nbttagcompound.setTag("Items", nbttaglist);
	}

	@Override
	public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		if( Railcraft.gameIsHost() )
			if( player.getDistanceSq(xCoord + 0.5, yCoord + 0.5, zCoord + 0.5) <= 64.0D )
			{
				GuiHandler.openGui(EnumGui.ROLLING_MACHINE, player, worldObj, xCoord, yCoord, zCoord);
			}
		return true;
	}

	@Override
	public void setInventorySlotContents(int i, ItemStack itemstack)
	{
		craftMatrix.setInventorySlotContents(i, itemstack);
	}

	@Override
	public void onInventoryChanged()
	{
		craftMatrix.onInventoryChanged();
	}

	@Override
	public ItemStack getStackInSlot(int i)
	{
		return craftMatrix.getStackInSlot(i);
	}

	@Override
	public int getSizeInventory()
	{
		return craftMatrix.getSizeInventory();
	}

	@Override
	public ItemStack decrStackSize(int i, int j)
	{
		return craftMatrix.decrStackSize(i, j);
	}

	public InventoryCrafting getCraftMatrix()
	{
		return craftMatrix;
	}

	public boolean canUpdate()
	{
		return true;
	}

	public void updateEntity()
	{
		// Top up a single-item stackable slot with one more item from an adjacent chest
		List chests = InventoryTools.getAdjacentInventories(worldObj, xCoord, yCoord, zCoord, TileEntityChest.class);
		for( int slot = 0; slot < getSizeInventory(); slot++ )
		{
			ItemStack stack = getStackInSlot(slot);
			if( stack != null && stack.isStackable() && stack.stackSize == 1 )
			{
				for( Iterator it = chests.iterator(); it.hasNext(); )
				{
					IInventory inv = (IInventory) it.next();
					ItemStack request = InventoryTools.removeOneItem(inv, stack);
					if( request != null )
					{
						stack.stackSize++;
						break;
					}
				}
				if( stack.stackSize > 1 )
					break;
			}
		}
	}

	@Override
	public boolean addItem(ItemStack stack, boolean doAdd, Orientations from)
	{

		if( stack == null || !stack.isStackable() || stack.stackSize <= 0 )
			return false;

		List slots = new ArrayList();
		for( int i = 0; i < craftMatrix.getSizeInventory(); i++ )
		{
			ItemStack slot = craftMatrix.getStackInSlot(i);
			if( slot != null && slot.isItemEqual(stack) )
				slots.add(slot);
		}
		if( !slots.isEmpty() )
		{
			boolean added = false;
			while (stack.stackSize > 0)
			{
				ItemStackSizeSorter.sort(slots);
				ItemStack slot = (ItemStack) slots.get(0);
				if( slot.stackSize >= slot.getMaxStackSize() )
					return added;

				if( !doAdd )
					return true;

				slot.stackSize++;
				stack.stackSize--;
				added = true;
			}
			return true;
		} else
			return false;
	}

	@Override
	public ItemStack extractItem(boolean doRemove, Orientations from)
	{
		return extractItem(doRemove, from, false);
	}

	public ItemStack extractItem(boolean doRemove, Orientations from, boolean removeLast)
	{
		InventoryCrafting matrix = new InventoryCrafting(new RollingContainer(), 3, 3);
		for( int i = 0; i < craftMatrix.getSizeInventory(); i++ )
		{
			ItemStack slot = craftMatrix.getStackInSlot(i);
			if( slot != null )
				matrix.setInventorySlotContents(i, slot.copy());
			if( !removeLast )
				matrix.decrStackSize(i, 1);
		}
		ItemStack result = RollingMachineCraftingManager.getInstance().findMatchingRecipe(matrix);
		if( result != null )
		{
			if( doRemove )
			{
				for( int i = 0; i < craftMatrix.getSizeInventory(); i++ )
					craftMatrix.decrStackSize(i, 1);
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
		ItemStack result = extractItem(false, Orientations.Unknown, false);
		return result != null;
	}

}
