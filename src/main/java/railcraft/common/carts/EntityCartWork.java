/*
 * Defines a work cart minecart that shows block pb.ay and, on the host side, opens the CART_WORK
 * GUI when a player interacts with it. The Forge minecart interact hook is checked first. Drops
 * follow the break-on-drop config: a plain cart plus a pb.ay item, or the whole cart item.
 */
package railcraft.common.carts;

import forge.ForgeHooks;
import forge.MinecraftForge;

import java.util.ArrayList;
import java.util.List;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.RailcraftConfig;
import railcraft.common.api.ICartRenderInterface;

import unnamed.aan;
import unnamed.ama;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class EntityCartWork extends ama implements ICartRenderInterface {

    private static final double DRAG_FACTOR = 0.992f;

    public EntityCartWork(xd world) {
        super(world);
    }

    public EntityCartWork(xd world, double x, double y, double z) {
        // Chains to the world constructor first, so base setup runs before the fields below are
        // overwritten.
        this(world);
        this.d(x, y + this.H, z);
        r = 0.0D;
        s = 0.0D;
        t = 0.0D;
        l = x;
        m = y;
        n = z;
    }

    public List getItemsDropped() {
        List items = new ArrayList();
        if (RailcraftConfig.doCartsBreakOnDrop()) {
            items.add(MinecraftForge.getItemForCart(ama.class, 0));
            items.add(new aan(pb.ay));
        } else {
            items.add(getCartItem());
        }
        return items;
    }

    @Override
    protected double getDrag() {
        return DRAG_FACTOR;
    }

    public boolean c(yw entityplayer) {
        // When ForgeHooks.onMinecartInteract returns false, this returns true without opening
        // anything. The GUI opens only where Railcraft.gameIsHost holds, yet true is returned on
        // both sides.
        if (!ForgeHooks.onMinecartInteract(this, entityplayer)) {
            return true;
        }
        if (Railcraft.gameIsHost()) {
            GuiHandler.openGui(EnumGui.CART_WORK, entityplayer, k, this);
        }
        return true;
    }

    @Override
    public boolean isStorageCart() {
        return false;
    }

    @Override
    public boolean canBeRidden() {
        return false;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public String c() {
        return "Work Cart";
    }

    @Override
    public pb getBlock() {
        return pb.ay;
    }

    @Override
    public int getBlockMetadata() {
        return 0;
    }
}
