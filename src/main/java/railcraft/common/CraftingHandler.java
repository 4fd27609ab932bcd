/*
 * After a crafting result is taken, counts the occupied grid slots; when the only occupied slot
 * held an ItemCart whose type is not NORMAL, the stack MinecraftForge.getItemForCart gives for
 * ama, with its a field set to 2, is placed in the first empty slot.
 */
package railcraft.common;

import forge.ICraftingHandler;
import forge.MinecraftForge;

import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemCart;

import unnamed.aan;
import unnamed.ama;
import unnamed.io;
import unnamed.yw;

public class CraftingHandler implements ICraftingHandler {

    @Override
    public void onTakenFromCrafting(yw player, aan result, io craftMatrix) {
        int count = 0;
        boolean cartItem = false;
        for (int i = 0; i < craftMatrix.a(); i++) {
            aan stack = craftMatrix.k_(i);
            if (stack != null) {
                count++;
                if (stack.a() != null && stack.a() instanceof ItemCart && ((ItemCart) stack.a()).getCartType() != EnumCart.NORMAL) {
                    cartItem = true;
                }
            }
        }

        // Any other ingredient, or a NORMAL cart, leaves the grid untouched; only the first empty
        // slot is filled before returning.
        if (cartItem && count == 1) {
            for (int i = 0; i < craftMatrix.a(); i++) {
                aan slot = craftMatrix.k_(i);
                if (slot == null) {
                    aan cart = MinecraftForge.getItemForCart(ama.class, 0);
                    cart.a = 2;
                    craftMatrix.a(i, cart);
                    return;
                }
            }
        }
    }
}
