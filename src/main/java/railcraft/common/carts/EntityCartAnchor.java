/*
 * Defines a minecart that carries the world-anchor cube and keeps the chunks around it loaded
 * through the shared ChunkManager singleton. Each J_ call runs the base update first. It then
 * registers or unregisters the cart with ChunkManager and asks the manager to load chunks around
 * the cart's chunk. The cart's block and metadata select the world-anchor cube, and the same block
 * is dropped as an item when break-on-drop is enabled.
 */
package railcraft.common.carts;

import forge.MinecraftForge;

import java.util.ArrayList;
import java.util.List;

import railcraft.common.ChunkManager;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.api.ICartRenderInterface;
import railcraft.common.cube.EnumCube;

import unnamed.aan;
import unnamed.ama;
import unnamed.gk;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class EntityCartAnchor extends AbstractTransferCart implements ICartRenderInterface {

    private static final double DRAG_FACTOR = 0.992f;

    public EntityCartAnchor(xd world) {
        super(world);
    }

    public EntityCartAnchor(xd world, double x, double y, double z) {
        // Chains to the world constructor first, so base setup runs before the coordinate fields
        // are assigned.
        this(world);
        this.d(x, y + this.H, z);
        l = x;
        m = y;
        n = z;
        e = 0;
        b = 0;
        c = 0;
    }

    @Override
    public void J_() {
        super.J_();

        ChunkManager cm = ChunkManager.getInstance();
        // Registration follows G: when it is set, the cart is removed from the manager; otherwise
        // it is registered again with 1 on every call.
        if (G) {
            cm.unregisterAnchor(this);
        } else {
            cm.registerAnchor(this, 1);
        }

        // chunk coordinates of the cart's position
        int x = gk.c(o) >> 4;
        // The >> 4 shift turns a block coordinate into a chunk coordinate, rounding toward
        // negative infinity: 37 gives 2 and -1 gives -1.
        int z = gk.c(q) >> 4;
        cm.loadChunksAround(k, x, z, 1);

    }

    /**
     * With break-on-drop enabled, this yields the base cart item plus an item of this cart's cube
     * block; otherwise it yields the single whole-cart item.
     */
    public List getItemsDropped() {
        List items = new ArrayList();
        if (RailcraftConfig.doCartsBreakOnDrop()) {
            items.add(MinecraftForge.getItemForCart(ama.class, 0));
            items.add(new aan(this.getBlock()));
        } else {
            items.add(getCartItem());
        }
        return items;
    }

    @Override
    public double getDrag() {
        return DRAG_FACTOR;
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
        return "Anchorcart";
    }

    public boolean c(yw entityplayer) {
        return false;
    }

    @Override
    public pb getBlock() {
        return RailcraftBlocks.getBlockCube();
    }

    @Override
    public int getBlockMetadata() {
        return EnumCube.WORLD_ANCHOR.getId();
    }
}
