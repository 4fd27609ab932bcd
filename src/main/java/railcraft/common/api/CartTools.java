/*
 * Registers cart entities, finds carts on or next to a block, spawns a cart, and decides what a
 * destroyed cart drops. The side lookups pass neighbour coordinates from GeneralTools to
 * getMinecartsAt, so sensitivity means the same thing for every side.
 */
package railcraft.common.api;

import forge.MinecraftForge;
import forge.NetworkMod;

import java.util.ArrayList;
import java.util.List;

import railcraft.common.RailcraftConfig;

import unnamed.BaseMod;
import unnamed.ModLoader;
import unnamed.aan;
import unnamed.ama;
import unnamed.wu;
import unnamed.xd;

public class CartTools {

    public static void registerMinecart(BaseMod mod, Class type, String tag, int entityId, int cartType) {
        ModLoader.registerEntityID(type, tag, entityId);
        // mod must be a NetworkMod, or the cast throws ClassCastException.
        MinecraftForge.registerEntity(type, (NetworkMod) mod, cartType, 80, 3, true);
    }

    public static List getMinecartsAt(xd world, int x, int y, int z, float sensitivity) {
        // Sensitivity shrinks the box inward from every face and is capped at 0.49 so the box
        // cannot turn inside out. For example, 0.25 at x=10 spans 10.25 to 10.75.
        float s = Math.min(sensitivity, 0.49f);
        return world.a(ama.class, wu.b(x + s, y + s, z + s, x + 1 - s, y + 1 - s, z + 1 - s));
    }

    public static ama getMinecartOnSide(xd world, int x, int y, int z, float sensitivity, int side) {
        List carts = getMinecartsAt(world, GeneralTools.getXOnSide(x, side), GeneralTools.getYOnSide(y, side), GeneralTools.getZOnSide(z, side), sensitivity);
        // Only the first cart in the returned list is used, so which one is chosen depends on that
        // list's order.
        return carts.isEmpty() ? null : (ama) carts.get(0);
    }

    public static List getMinecartsOnAllSides(xd world, int x, int y, int z, float sensitivity) {
        List carts = new ArrayList();
        // Sides 0 to 5 are below, above, -z, +z, -x and +x, following GeneralTools.
        for (int side = 0; side < 6; side++) {
            carts.addAll(getMinecartsAt(world, GeneralTools.getXOnSide(x, side), GeneralTools.getYOnSide(y, side), GeneralTools.getZOnSide(z, side), sensitivity));
        }
        return carts;
    }

    /**
     * Spawns a cart of the class on the block.
     */
    public static ama placeCart(Class type, xd world, int x, int y, int z) {
        try {
            // The class needs a public constructor taking the world and three doubles, and the
            // cart is placed at the block's centre. Any reflection failure is rethrown as an
            // unchecked exception.
            ama cart = (ama) type.getConstructor(xd.class, double.class, double.class, double.class).newInstance(world, x + 0.5, y + 0.5, z + 0.5);
            world.a(cart);
            return cart;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A minecart and the contents when carts break on drop and it has contents, else the cart's own item.
     */
    public static List getItemsDropped(ama cart, aan contents) {
        List items = new ArrayList();
        if (RailcraftConfig.doCartsBreakOnDrop() && contents != null) {
            // When the cart breaks apart, the plain cart item is dropped in place of the cart
            // itself.
            items.add(MinecraftForge.getItemForCart(ama.class, 0));
            items.add(contents);
        } else {
            // This branch is also taken when contents is null, even with breaking turned on.
            items.add(cart.getCartItem());
        }
        return items;
    }
}
