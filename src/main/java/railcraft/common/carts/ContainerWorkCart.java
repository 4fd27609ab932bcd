/*
 * Builds a crafting screen from the player's slots in ContainerInventory, nine grid slots and one
 * output slot. A change to the grid calls a(io), which fills the output from the rolling machine's
 * recipes or from the normal crafting manager. Taking the output removes one from each grid slot
 * and recomputes the result. The cart's grid belongs to this container and is handed back to the
 * player on close, while the rolling machine's grid belongs to the tile and keeps its items.
 */
package railcraft.common.carts;

import forge.ForgeHooks;

import railcraft.common.ContainerInventory;
import railcraft.common.utility.RollingMachineCraftingManager;
import railcraft.common.utility.TileRollingMachine;

import unnamed.aak;
import unnamed.aan;
import unnamed.abu;
import unnamed.ahn;
import unnamed.fn;
import unnamed.io;
import unnamed.yw;

/**
 * A 3x3 grid and its result: the work cart's own grid (dropped on close), or the rolling machine's.
 */
public class ContainerWorkCart extends ContainerInventory {

    private final ahn grid;
    private final ahn result = new ahn(this, 1, 1);
    private final boolean rolling;

    public ContainerWorkCart(aak player, EntityCartWork cart) {
        this(player, cart, null);
    }

    public ContainerWorkCart(aak player, TileRollingMachine tile) {
        this(player, tile, tile.getCraftMatrix());
    }

    private ContainerWorkCart(aak player, io inv, ahn matrix) {
        // Passing 0 columns adds no inventory slots, so only the player's slots come from the
        // parent.
        super(player, inv, 0, 0, 0);
        rolling = matrix != null;
        // rolling depends only on whether a matrix was passed, so the cart constructor's null
        // selects a private grid.
        grid = rolling ? matrix : new ahn(this, 3, 3);
        for (int s = 0; s < 9; s++) {
            a(new abu(grid, s, 30 + s % 3 * 18, 17 + s / 3 * 18));
        }
        a(new abu(result, 0, 124, 35) {
            public void b(aan stack) {
                ForgeHooks.onTakenFromCrafting(player.d, stack, grid);
                for (int s = 0; s < 9; s++) {
                    // One is taken from each of the nine slots per craft before the result is
                    // recomputed.
                    grid.a(s, 1);
                }
                ContainerWorkCart.this.a(grid);
            }

            public boolean a(aan stack) {
                return false;
            }
        });
        // Run once at construction so a rolling grid that already holds items shows its result as
        // soon as the screen opens.
        a(grid);
    }

    public void a(io inv) {
        if (inv == grid) {
            result.a(0, rolling ? RollingMachineCraftingManager.getInstance().findMatchingRecipe(grid) : fn.a().a(grid));
        }
    }

    public void a(yw player) {
        super.a(player);
        // Only the cart's own grid is emptied into the player, so the rolling machine keeps its
        // items.
        for (int s = 0; !rolling && s < 9; s++) {
            aan stack = grid.b(s);
            if (stack != null) {
                player.b(stack);
            }
        }
    }
}
