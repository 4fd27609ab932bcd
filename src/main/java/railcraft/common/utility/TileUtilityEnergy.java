package railcraft.common.utility;

import ic2.api.ElectricItem;
import ic2.api.IElectricItem;
import ic2.api.IWrenchable;
import ic2.api.Items;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.Railcraft;
import railcraft.common.IEnergyDevice;
import railcraft.common.api.GeneralTools;
import railcraft.common.api.ICrowbarTarget;
import railcraft.common.modules.ModuleIC2;

import unnamed.Block;
import unnamed.BlockUtil;
import unnamed.EntityLivingBase;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.World;

public abstract class TileUtilityEnergy
    extends TileUtilityItem
    implements IWrenchable, IEnergyDevice, ICrowbarTarget
{

    private static final int CAPACITY = 100000;
    private static final int MAX_OVERCLOCKS = 10;
    private static final int MAX_LAPOTRON = 9;
    protected int energy;
    private int prevEnergy;
    protected int transferRate;
    protected short storageUpgrades;
    protected short lapotronUpgrades;
    protected short transformerUpgrades;
    protected short overclockerUpgrades;
    private byte facing;
    protected int update;
    protected boolean powered;

    public TileUtilityEnergy(EnumUtility type, String name)
    {
        super(type, name, 6);
    }

    @Override
    public int getBlockTexture(int side)
    {
        if (facing == side)
        {
            return getUtilityType().getTexture(3);
        }
        if (side == 0 || side == 1)
        {
            return getUtilityType().getTexture(1);
        }
        return getUtilityType().getTexture(2);
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityliving)
    {
        if (Railcraft.gameIsNotHost())
        {
            return;
        }
        setFacing((short) GeneralTools.getDirectionPlaced(world, x, y, z, entityliving));
    }

    protected void countUpgrades()
    {
        ItemStack storage = ic2.api.Items.getItem("energyStorageUpgrade");
        ItemStack overclocker = ic2.api.Items.getItem("overclockerUpgrade");
        ItemStack transformer = ic2.api.Items.getItem("transformerUpgrade");
        ItemStack lapotron = ModuleIC2.getLapotronUpgrade();
        storageUpgrades = 0;
        overclockerUpgrades = 0;
        transformerUpgrades = 0;
        lapotronUpgrades = 0;
        for (int i = 2; i < 6; i++)
        {
            ItemStack stack = getStackInSlot(i);
            if (stack != null)
            {
                if (storage != null && stack.isItemEqual(storage))
                {
                    storageUpgrades += stack.stackSize;
                }
                else if (overclocker != null && stack.isItemEqual(overclocker))
                {
                    overclockerUpgrades += stack.stackSize;
                }
                else if (transformer != null && stack.isItemEqual(transformer))
                {
                    transformerUpgrades += stack.stackSize;
                }
                else if (lapotron != null && stack.isItemEqual(lapotron))
                {
                    lapotronUpgrades += stack.stackSize;
                }
            }
        }
        if (overclockerUpgrades > MAX_OVERCLOCKS)
        {
            overclockerUpgrades = MAX_OVERCLOCKS;
        }
        if (lapotronUpgrades > MAX_LAPOTRON)
        {
            lapotronUpgrades = MAX_LAPOTRON;
        }
    }

    @Override
    public void onInventoryChanged()
    {
        super.onInventoryChanged();
        countUpgrades();
    }

    public boolean canUpdate()
    {
        return true;
    }

    public void updateEntity()
    {
        update++;
        if (Railcraft.gameIsNotHost())
        {
            return;
        }

        int capacity = getCapacity();
        if (energy > capacity)
        {
            energy = capacity;
        }

        if (Railcraft.gameIsServer() && prevEnergy != energy && update % 4 == 0)
        {
            prevEnergy = energy;
            worldObj.markBlockForUpdate(
                    xCoord,
                    yCoord,
                    zCoord);
        }

        if (contents[0] != null && contents[0].getItem() instanceof IElectricItem && energy > 0)
        {
            energy -= ElectricItem.charge(contents[0], energy, 2, false, false);
        }
        ItemStack battery = getStackInSlot(1);
        if (battery != null &&
            battery.getItem() instanceof IElectricItem &&
            ((IElectricItem) battery.getItem()).canProvideEnergy() &&
            energy < capacity)
        {
            energy += ElectricItem.discharge(battery, capacity - energy, 2, false, false);
        }

        if (update % 20 == 0)
        {
            countUpgrades();
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
        nbttagcompound.setInteger("energy", energy);
        nbttagcompound.setShort("facing", (short) facing);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        super.readFromNBT(nbttagcompound);
        energy = nbttagcompound.getInteger("energy");
        facing = (byte) nbttagcompound.getShort("facing");
        countUpgrades();
        update = GeneralTools.getRand().nextInt();
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException
    {
        super.writePacketData(data);
        data.writeByte(getFacing());
        data.writeShort(storageUpgrades);
        data.writeShort(lapotronUpgrades);
        data.writeInt(energy);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException
    {
        super.readPacketData(data);
        setFacing(data.readByte());
        storageUpgrades = data.readShort();
        lapotronUpgrades = data.readShort();
        energy = data.readInt();
    }

    @Override
    public boolean onCrowbarClick(EntityPlayer player, World world, int x, int y, int z, byte side)
    {
        if (facing == side)
        {
            setFacing((short) GeneralTools.getOppositeSide(side));
        }
        else
        {
            setFacing((short) side);
        }
        return true;
    }

    @Override
    public boolean wrenchCanSetFacing(EntityPlayer entityPlayer, int side)
    {
        if (facing == side)
        {
            return false;
        }
        return true;
    }

    @Override
    public short getFacing()
    {
        return (short) facing;
    }

    @Override
    public void setFacing(short side)
    {
        if (facing != side)
        {
            facing = (byte) side;
            if (worldObj != null)
            {
                worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
            }
        }
    }

    @Override
    public boolean wrenchCanRemove(EntityPlayer entityPlayer)
    {
        return true;
    }

    @Override
    public float getWrenchDropRate()
    {
        return 0;
    }

    @Override
    public boolean isPoweringTo(int side)
    {
        if (!powered)
        {
            return false;
        }
        return isPoweringTo(worldObj, xCoord, yCoord, zCoord, side);
    }

    public static boolean isPoweringTo(World world, int x, int y, int z, int side)
    {
        int opSide = GeneralTools.getOppositeSide(side);
        int id = GeneralTools.getBlockIdOnSide(world, x, y, z, opSide);
        if (!BlockUtil.isBlockId(id) && id != Block.av.blockID)
        {
            return false;
        }
        return true;
    }

    @Override
    public boolean canConnectRedstone(int dir)
    {
        return true;
    }

    protected void setPowered(boolean p)
    {
        if (powered ^ p)
        {
            powered = p;
            int x = xCoord, y = yCoord, z = zCoord;
            if (worldObj != null)
            {
                worldObj.notifyBlocksOfNeighborChange(x, y, z, getBlock().blockID);
                worldObj.notifyBlocksOfNeighborChange(x + 1, y, z, getBlock().blockID);
                worldObj.notifyBlocksOfNeighborChange(x - 1, y, z, getBlock().blockID);
                worldObj.notifyBlocksOfNeighborChange(x, y, z + 1, getBlock().blockID);
                worldObj.notifyBlocksOfNeighborChange(x, y, z - 1, getBlock().blockID);
                worldObj.notifyBlocksOfNeighborChange(x, y - 1, z, getBlock().blockID);
                worldObj.notifyBlocksOfNeighborChange(x, y + 1, z, getBlock().blockID);
            }
        }
    }

    @Override
    public int getEnergy()
    {
        return energy;
    }

    @Override
    public int getCapacity()
    {
        int capacity = CAPACITY;
        capacity += storageUpgrades * 10000;
        capacity += lapotronUpgrades * 1000000;
        return capacity;
    }

    public int getTransferRate()
    {
        return transferRate;
    }

    @Override
    public int getEnergyBarScaled(int scale)
    {
        return (getEnergy() * scale) / getCapacity();
    }

}
