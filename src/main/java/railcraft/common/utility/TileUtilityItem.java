/*
 * Base for utility blocks whose items live in a contents array sized by the subclass, with the io
 * inventory methods built on that array. Both slot-changing paths, a(int, aan) and a(int, int),
 * end by calling j(), which subclasses override to react. NBT stores the array as an Items list of
 * Slot-tagged entries.
 */
package railcraft.common.utility;

import unnamed.yw;
import unnamed.io;
import unnamed.aan;
import unnamed.ady;
import unnamed.no;

public abstract class TileUtilityItem
        extends TileUtility
        implements io {

    /**
     * Indexed by slot; null marks an empty slot.
     */
    protected aan[] contents;
    private final String name;

    protected TileUtilityItem(EnumUtility type, String name, int invSize) {
        super(type);
        contents = new aan[invSize];
        this.name = name;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    public boolean a_(yw entityplayer)
    {
        return true;
    }

    @Override
    public void e()
    {
    }

    @Override
    public void f()
    {
    }

    @Override
    public int a() {
        return contents.length;
    }

    /**
     * When a is at most amount, the stack object itself is handed out and the slot is cleared.
     * Otherwise the a(amount) result is returned, and the slot is cleared if its a reaches 0. An
     * empty slot returns null without calling j(). Example: a of 10 and amount 64 hands out the
     * whole stack.
     */
    @Override
    public aan a(int slot, int amount)
    {
        if (contents[slot] != null)
        {
            if (contents[slot].a <= amount)
            {
                aan itemstack = contents[slot];
                contents[slot] = null;
                j();
                return itemstack;
            }
            aan itemstack1 = contents[slot].a(amount);
            if (contents[slot].a == 0)
            {
                contents[slot] = null;
            }
            j();
            return itemstack1;
        }
        else
        {
            return null;
        }
    }

    @Override
    public int d()
    {
        return 64;
    }

    @Override
    public aan k_(int i) {
        return contents[i];
    }

    @Override
    public void a(ady nbttagcompound)
    {
        super.a(nbttagcompound);
        no nbttaglist = nbttagcompound.n("Items");
        // The array is rebuilt at a() size, which may be a subclass override, so slots absent from
        // the list become null. Masked Slot values outside the array are dropped.
        contents = new aan[a()];
        for(int i = 0; i < nbttaglist.d(); i++)
        {
            ady nbttagcompound1 = (ady)nbttaglist.a(i);
            int slot = nbttagcompound1.d("Slot") & 0xff;
            if(slot >= 0 && slot < contents.length)
            {
                contents[slot] = aan.a(nbttagcompound1);
            }
        }

    }

    @Override
    public void b(ady nbttagcompound)
    {
        super.b(nbttagcompound);
        no nbttaglist = new no();
        for(int i = 0; i < contents.length; i++)
        {
            if(contents[i] != null)
            {
                ady nbttagcompound1 = new ady();
                nbttagcompound1.a("Slot", (byte)i);
                contents[i].b(nbttagcompound1);
                nbttaglist.a(nbttagcompound1);
            }
        }

        nbttagcompound.a("Items", nbttaglist);
    }

    /**
     * The passed stack itself is stored, then its a is cut to d() in place before j() runs.
     * Example: a stack with a of 70 becomes 64.
     */
    @Override
    public void a(int i, aan itemstack)
    {
        contents[i] = itemstack;
        if(itemstack != null && itemstack.a > d())
        {
            itemstack.a = d();
        }
        j();
    }

    /**
     * Returns null for every slot.
     */
    @Override
    public aan b(int slot)
    {
        return null;
    }

}
