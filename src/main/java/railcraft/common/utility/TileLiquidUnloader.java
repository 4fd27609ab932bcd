/*
 * On the host, each n_() call first pushes the stored liquid into neighbouring ILiquidContainer
 * tiles. It then draws liquid from the cart that CartTools.getMinecartOnSide finds, and sets the
 * redstone output from the result. quantity, liquidId, contents, waitTillEmpty and RATE are
 * inherited state that both phases share.
 */
package railcraft.common.utility;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.Orientations;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.api.GeneralTools;

import unnamed.ama;
import unnamed.kw;
import unnamed.yw;

public class TileLiquidUnloader extends TileLiquidLoader {

    public TileLiquidUnloader() {
        super(EnumUtility.LIQUID_UNLOADER, "Liquid Unloader", 1);
    }

    @Override
    protected boolean openGui(yw player) {
        GuiHandler.openGui(EnumGui.UNLOADER_LIQUID, player, i, j, k, l);
        return true;
    }

    @Override
    public void n_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        // The loop ends as soon as quantity reaches zero. For example, with 1000 stored and a
        // neighbour that accepts 600, 400 is left for the next side.
        for (int side = 0; side < 6 && quantity > 0; side++) {
            kw tile = i.b(GeneralTools.getXOnSide(j, side), GeneralTools.getYOnSide(k, side), GeneralTools.getZOnSide(l, side));
            if (tile instanceof ILiquidContainer) {
                // side ^ 1 pairs 0 with 1, 2 with 3 and 4 with 5, so the neighbour is given the
                // side that faces back toward this block.
                quantity -= ((ILiquidContainer) tile).fill(Orientations.values()[side ^ 1], quantity, liquidId, true);
            }
        }
        ama cart = CartTools.getMinecartOnSide(i, j, k, l, 0, 1);
        // If that spot holds no liquid-holding cart, the output turns off and nothing is drained.
        if (!(cart instanceof ILiquidContainer)) {
            setPowered(false);
            return;
        }
        ILiquidContainer tank = (ILiquidContainer) cart;
        int id = tank.getLiquidId();
        int n = 0;
        // Draining happens only while slot 0 is empty or holds a bucket of the cart's liquid.
        if (contents[0] == null || GeneralTools.getLiquidForBucket(contents[0]) == id) {
            // The inner fill with false only asks how much would fit, tank.empty drains that much,
            // and the outer fill stores what was actually drained, so n is the amount moved this
            // tick.
            n = fill(Orientations.YNeg, tank.empty(fill(Orientations.YNeg, RATE, id, false), true), id, true);
        }
        // With waitTillEmpty set, the output turns on only once the cart holds nothing; otherwise
        // it turns on in any tick that moved nothing.
        setPowered(waitTillEmpty ? tank.getLiquidQuantity() <= 0 : n == 0);
    }
}
