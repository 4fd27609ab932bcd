/*
 * Base block entity for the utility blocks. It stores an EnumUtility type, from which getId takes
 * its byte id, and supplies defaults that subclasses override: texture 0, light 0, no redstone
 * output and empty block-event hooks. A click reaches the openGui hook only when the player and
 * the av() stack pass the checks in blockActivated.
 */
package railcraft.common.utility;

import java.util.Random;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftTileEntity;
import railcraft.common.rails.ItemRail;

import unnamed.pb;
import unnamed.acq;
import unnamed.yw;
import unnamed.aan;
import unnamed.xd;

public abstract class TileUtility
    extends RailcraftTileEntity
{

    private final EnumUtility type;

    protected TileUtility(EnumUtility type)
    {
        this.type = type;
    }

    /**
     * Returns false, leaving the click unhandled, when player.ah() is true, when the av() stack's
     * item is an ItemRail, or when its c value indexes a non-null pb.m entry. The length test
     * stops a large c from indexing past pb.m.
     */
    public boolean blockActivated(xd world, int x, int y, int z, yw player)
    {
        if (player.ah())
        {
            return false;
        }
        aan stack = player.av();
        if (stack != null)
        {
            if (stack.a() instanceof ItemRail)
            {
                return false;
            }
            if (stack.c < pb.m.length && pb.m[stack.c] != null)
            {
                return false;
            }
        }
        return openGui(player);
    }

    /**
     * Returns false by default, so a subclass that does not override this never consumes the
     * click.
     */
    protected boolean openGui(yw player)
    {
        return false;
    }

    public pb getBlock()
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
        return j;
    }

    public int getY()
    {
        return k;
    }

    public int getZ()
    {
        return l;
    }

    public boolean isPoweringTo(int side)
    {
        return false;
    }

    public boolean canConnectRedstone(int dir)
    {
        return false;
    }

    public void onBlockPlacedBy(xd world, int x, int y, int z, acq entityliving)
    {
    }

    public void onBlockRemoval(xd world, int x, int y, int z)
    {
    }

    public void onNeighborBlockChange(xd world, int x, int y, int z, int id)
    {
    }

    public void randomDisplayTick(xd world, Random rand)
    {
    }

    /**
     * The type's id is narrowed to a byte.
     */
    @Override
    public byte getId()
    {
        return (byte) getUtilityType().getId();
    }

}
