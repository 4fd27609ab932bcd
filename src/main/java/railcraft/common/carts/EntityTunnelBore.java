/*
 * Mines ahead while an ItemBoreHead sits in slot 0, and only on the host. On the first active tick
 * it fixes a facing. It then checks the block in front at its own level and one above, and breaks
 * those whose id and meta are in the static mineable set. Drops go into its own inventory, with
 * any overflow spawned as yy entities, and the head's i() rises by one per block. It moves 0.1
 * forward only if nothing blocked it; otherwise its r and t are zeroed.
 */
package railcraft.common.carts;

import forge.ForgeHooks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.api.InventoryTools;

import unnamed.aan;
import unnamed.aez;
import unnamed.ama;
import unnamed.gk;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;
import unnamed.yy;

public class EntityTunnelBore extends ama {

    /**
     * Keys pack id and meta as id << 4 | meta, for example id 56 with meta 0 gives 896; a meta
     * outside 0-15 would collide with another id's keys.
     */
    private static final Set mineable = new HashSet();
    private int dir = -1;

    static {
        // Only meta 0 of these ids is registered at class load; other metas stay unmineable unless
        // addMineableBlock adds them.
        for (int id : new int[]{1, 2, 3, 4, 12, 13, 14, 15, 16, 21, 56, 73, 74, 82, 87, 88}) {
            addMineableBlock(id, 0);
        }
    }

    public EntityTunnelBore(xd world) {
        super(world);
    }

    public EntityTunnelBore(xd world, double x, double y, double z) {
        this(world);
        this.d(x, y + this.H, z);
        l = x;
        m = y;
        n = z;
    }

    public static void addMineableBlock(int id, int meta) {
        mineable.add(id << 4 | meta);
    }

    public static boolean isMineableBlock(int id, int meta) {
        return mineable.contains(id << 4 | meta);
    }

    @Override
    public void J_() {
        aan head = k_(0);
        if (Railcraft.gameIsHost() && head != null && head.a() instanceof ItemBoreHead) {
            if (dir < 0) {
                // dir is computed once from the yaw u and then kept: u = 90 gives 1.5 before gk.c,
                // and & 3 keeps the result within 0-3.
                dir = gk.c(u * 4F / 360F + 0.5) & 3;
            }
            // dir 0 steps +z, 1 steps -x, 2 steps -z and 3 steps +x.
            int dx = dir == 1 ? -1 : dir == 3 ? 1 : 0;
            int dz = dir == 0 ? 1 : dir == 2 ? -1 : 0;
            int x = gk.c(o) + dx;
            int z = gk.c(q) + dz;
            boolean clear = true;
            for (int y = gk.c(p); y < gk.c(p) + 2; y++) {
                int id = k.a(x, y, z);
                // Empty spaces (id 0) and aez blocks are skipped without blocking movement or
                // counting against the head.
                if (id == 0 || pb.m[id] instanceof aez) {
                    continue;
                }
                int meta = k.e(x, y, z);
                // An unlisted block, or a head whose i() already exceeds j(), marks the path
                // blocked and is left in place.
                if (!isMineableBlock(id, meta) || head.i() > head.j()) {
                    clear = false;
                    continue;
                }
                for (Object drop : pb.m[id].getBlockDropped(k, x, y, z, meta, 0)) {
                    aan rest = InventoryTools.moveItemStack((aan) drop, this);
                    if (rest != null) {
                        k.a(new yy(k, o, p, q, rest));
                    }
                }
                // The block is set to 0 only after its drops are collected, and the head's i()
                // grows by one per block broken.
                k.g(x, y, z, 0);
                head.d(head.i() + 1);
            }
            // Once i() passes j(), slot 0 is cleared, so mining stops from the next tick on.
            if (head.i() > head.j()) {
                a(0, null);
            }
            // A single blocking block at either level zeroes both r and t.
            r = clear ? dx * 0.1 : 0;
            t = clear ? dz * 0.1 : 0;
        }
        // super.J_() runs on every tick, including on clients and without a head, after any motion
        // set above.
        super.J_();
    }

    public List getItemsDropped() {
        return CartTools.getItemsDropped(this, new aan(pb.aB));
    }

    public boolean c(yw player) {
        if (ForgeHooks.onMinecartInteract(this, player)) {
            GuiHandler.openGui(EnumGui.CART_BORE, player, k, this);
        }
        return true;
    }

    @Override
    public boolean isStorageCart() {
        return true;
    }

    @Override
    public boolean canBeRidden() {
        return false;
    }

    @Override
    public int a() {
        return 10;
    }

    @Override
    public String c() {
        return "Tunnel Bore";
    }
}
