/*
 * Shared energy logic for powered utility blocks with six slots. Slot 0 is charged from the
 * internal buffer, slot 1 is discharged into it through the IC2 ElectricItem API, and slots 2 to 5
 * are counted as upgrades that raise capacity. Each host tick clamps energy to capacity, charges
 * and discharges, and recounts upgrades every 20 ticks. Energy and facing go to NBT; facing,
 * storage and lapotron counts and energy go into packets. Facing changes by crowbar or wrench, and
 * setPowered notifies neighbours when the redstone state flips.
 */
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

import unnamed.pb;
import unnamed.acq;
import unnamed.yw;
import unnamed.aan;
import unnamed.ady;
import unnamed.xd;

public abstract class TileUtilityEnergy
    extends TileUtilityItem
    implements IWrenchable, IEnergyDevice, ICrowbarTarget
{

    /**
     * Base capacity; getCapacity adds 10000 per storage upgrade and 1000000 per lapotron upgrade.
     */
    private static final int CAPACITY = 100000;
    /**
     * Caps applied in countUpgrades; only the overclocker and lapotron counts have one.
     */
    private static final int MAX_OVERCLOCKS = 10;
    private static final int MAX_LAPOTRON = 9;
    protected int energy;
    /**
     * Energy at the last block refresh, so n_ refreshes only after a change.
     */
    private int prevEnergy;
    protected int transferRate;
    protected short storageUpgrades;
    protected short lapotronUpgrades;
    protected short transformerUpgrades;
    protected short overclockerUpgrades;
    private byte facing;
    /**
     * Tick counter. It is seeded randomly on load, which spreads the every-4 and every-20 tick
     * work of different blocks over different ticks.
     */
    protected int update;
    protected boolean powered;

    public TileUtilityEnergy(EnumUtility type, String name)
    {
        super(type, name, 6);
    }

    /**
     * The facing side is checked first, so a machine facing up shows texture 3 on top rather than
     * texture 1.
     */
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
    public void onBlockPlacedBy(xd world, int x, int y, int z, acq entityliving)
    {
        // Only the host picks the facing; clients receive it through readPacketData.
        if (Railcraft.gameIsNotHost())
        {
            return;
        }
        setFacing((short) GeneralTools.getDirectionPlaced(world, x, y, z, entityliving));
    }

    /**
     * Resets all four counts, then adds the a of each stack in slots 2 to 5 to the first upgrade
     * type it matches; upgrade items looked up as null are skipped. Example: two overclocker slots
     * with a of 7 and 6 sum to 13, then cap to 10.
     */
    protected void countUpgrades()
    {
        aan storage = ic2.api.Items.getItem("energyStorageUpgrade");
        aan overclocker = ic2.api.Items.getItem("overclockerUpgrade");
        aan transformer = ic2.api.Items.getItem("transformerUpgrade");
        aan lapotron = ModuleIC2.getLapotronUpgrade();
        storageUpgrades = 0;
        overclockerUpgrades = 0;
        transformerUpgrades = 0;
        lapotronUpgrades = 0;
        for (int i = 2; i < 6; i++)
        {
            aan stack = k_(i);
            if (stack != null)
            {
                if (storage != null && stack.a(storage))
                {
                    storageUpgrades += stack.a;
                }
                else if (overclocker != null && stack.a(overclocker))
                {
                    overclockerUpgrades += stack.a;
                }
                else if (transformer != null && stack.a(transformer))
                {
                    transformerUpgrades += stack.a;
                }
                else if (lapotron != null && stack.a(lapotron))
                {
                    lapotronUpgrades += stack.a;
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

    /**
     * TileUtilityItem calls j() after each slot change, so the counts follow inventory edits.
     */
    @Override
    public void j()
    {
        super.j();
        countUpgrades();
    }

    public boolean canUpdate()
    {
        return true;
    }

    public void n_()
    {
        // update advances on clients too, but all energy work below is host only.
        update++;
        if (Railcraft.gameIsNotHost())
        {
            return;
        }

        // Clamped first because removing storage or lapotron upgrades lowers getCapacity below the
        // stored energy.
        int capacity = getCapacity();
        if (energy > capacity)
        {
            energy = capacity;
        }

        // i.k is called on this block at most once every 4 ticks, and only when energy has changed
        // since the last call.
        if (Railcraft.gameIsServer() && prevEnergy != energy && update % 4 == 0)
        {
            prevEnergy = energy;
            i.k(
                    j,
                    k,
                    l);
        }

        // Charges at tier 2 and subtracts the amount ElectricItem.charge reports as moved.
        if (contents[0] != null && contents[0].a() instanceof IElectricItem && energy > 0)
        {
            energy -= ElectricItem.charge(contents[0], energy, 2, false, false);
        }
        aan battery = k_(1);
        if (battery != null &&
            battery.a() instanceof IElectricItem &&
            ((IElectricItem) battery.a()).canProvideEnergy() &&
            energy < capacity)
        {
            // Only the free room is requested. Example: with capacity 100000 and energy 99500, at
            // most 500 is drawn.
            energy += ElectricItem.discharge(battery, capacity - energy, 2, false, false);
        }

        if (update % 20 == 0)
        {
            countUpgrades();
        }
    }

    @Override
    public void b(ady nbttagcompound)
    {
        super.b(nbttagcompound);
        nbttagcompound.a("energy", energy);
        nbttagcompound.a("facing", (short) facing);
    }

    @Override
    public void a(ady nbttagcompound)
    {
        super.a(nbttagcompound);
        // Upgrade counts are not saved, so they are rebuilt from the slots loaded by super.a.
        energy = nbttagcompound.f("energy");
        facing = (byte) nbttagcompound.e("facing");
        countUpgrades();
        update = GeneralTools.getRand().nextInt();
    }

    /**
     * The order must match readPacketData: byte facing, short storage, short lapotron, int energy.
     * The two counts let the client compute the same capacity for the energy bar.
     */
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
    public boolean onCrowbarClick(yw player, xd world, int x, int y, int z, byte side)
    {
        // Clicking the current facing flips it to the opposite side; any other side becomes the
        // new facing.
        if (facing == side)
        {
            setFacing((short) GeneralTools.getOppositeSide(side));
        }
        else
        {
            setFacing(side);
        }
        return true;
    }

    @Override
    public boolean wrenchCanSetFacing(yw entityPlayer, int side)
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
        return facing;
    }

    @Override
    public void setFacing(short side)
    {
        // Only a real change stores the new side, narrowed to a byte, and calls i.k on this block
        // when world i is set.
        if (facing != side)
        {
            facing = (byte) side;
            if (i != null)
            {
                i.k(j, k, l);
            }
        }
    }

    @Override
    public boolean wrenchCanRemove(yw entityPlayer)
    {
        return true;
    }

    @Override
    public float getWrenchDropRate()
    {
        return 0;
    }

    /**
     * Gives output on a side only while powered and when the opposite side passes the static test.
     */
    @Override
    public boolean isPoweringTo(int side)
    {
        if (!powered)
        {
            return false;
        }
        return isPoweringTo(i, j, k, l, side);
    }

    public static boolean isPoweringTo(xd world, int x, int y, int z, int side)
    {
        int opSide = GeneralTools.getOppositeSide(side);
        int id = GeneralTools.getBlockIdOnSide(world, x, y, z, opSide);
        // True when the block id on the side opposite to side has a pb.m entry or equals pb.av.bO.
        if (pb.m[id] == null && id != pb.av.bO)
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
        // XOR makes this do nothing unless the state flips; then i.j is called with this block's
        // id at its own position and at its six neighbours.
        if (powered ^ p)
        {
            powered = p;
            int x = j, y = k, z = l;
            if (i != null)
            {
                i.j(x, y, z, getBlock().bO);
                i.j(x + 1, y, z, getBlock().bO);
                i.j(x - 1, y, z, getBlock().bO);
                i.j(x, y, z + 1, getBlock().bO);
                i.j(x, y, z - 1, getBlock().bO);
                i.j(x, y - 1, z, getBlock().bO);
                i.j(x, y + 1, z, getBlock().bO);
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
        // Example: 2 storage and 1 lapotron upgrades give 100000 + 20000 + 1000000 = 1120000.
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
        // The product is taken before the division. Example: energy 50000, scale 24, capacity
        // 100000 gives 1200000 / 100000 = 12.
        return (getEnergy() * scale) / getCapacity();
    }

}
