package railcraft.common.utility;

import java.util.Random;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftTileEntity;
import railcraft.common.rails.ItemRail;

import unnamed.Block;
import unnamed.BlockUtil;
import unnamed.EntityLivingBase;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.World;

public abstract class TileUtility
    extends RailcraftTileEntity
{

    private final EnumUtility type;

    protected TileUtility(EnumUtility type)
    {
        this.type = type;
    }

    public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if (player.isSneaking())
        {
            return false;
        }
        ItemStack stack = player.getCurrentEquippedItem();
        if (stack != null)
        {
            if (stack.getItem() instanceof ItemRail)
            {
                return false;
            }
            if (stack.itemID < Block.blocksList.length && BlockUtil.isBlockId(stack.itemID))
            {
                return false;
            }
        }
        return openGui(player);
    }

    protected boolean openGui(EntityPlayer player)
    {
        return false;
    }

    public Block getBlock()
    {
        return RailcraftBlocks.getBlockUtility();
    }

    public int getBlockTexture(int side)
    {
        return 0;
    }

    public int getLightValue()
    {
        return 0;
    }

    public EnumUtility getUtilityType()
    {
        return type;
    }

    public int getX()
    {
        return xCoord;
    }

    public int getY()
    {
        return yCoord;
    }

    public int getZ()
    {
        return zCoord;
    }

    public boolean isPoweringTo(int side)
    {
        return false;
    }

    public boolean canConnectRedstone(int dir)
    {
        return false;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityliving)
    {
    }

    public void onBlockRemoval(World world, int x, int y, int z)
    {
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
    }

    public void randomDisplayTick(World world, Random rand)
    {
    }

    @Override
    public byte getId()
    {
        return (byte) getUtilityType().getId();
    }

}
