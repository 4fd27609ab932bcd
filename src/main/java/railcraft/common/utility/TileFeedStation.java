/*
 * Every 40 updates on the host, when slot 0 holds one particular item id, finds the first entity
 * of class bc in a box around the station that passes the bi() and b checks. It sets that entity's
 * b to 600 and uses up one item.
 */
package railcraft.common.utility;

import java.util.Iterator;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;

import unnamed.bc;
import unnamed.wu;
import unnamed.yr;
import unnamed.yw;

public class TileFeedStation extends TileUtilityItem {

    private int update;

    public TileFeedStation() {
        super(EnumUtility.FEED_STATION, "Feed Station", 1);
    }

    @Override
    protected boolean openGui(yw player) {
        GuiHandler.openGui(EnumGui.FEED_STATION, player, i, j, k, l);
        return true;
    }

    @Override
    public void n_() {
        if (Railcraft.gameIsNotHost() || ++update % 40 != 0 || contents[0] == null || contents[0].c != yr.T.bQ) {
            return;
        }
        // The box runs from x-3, y-1, z-3 to x+4, y+3, z+4 relative to the station.
        for (Iterator it = i.a(bc.class, wu.b(j - 3, k - 1, l - 3, j + 4, k + 3, l + 4)).iterator(); it.hasNext();) {
            bc animal = (bc) it.next();
            if (!animal.bi() && animal.b <= 0) {
                // Only the first qualifying entity is handled per pass, so at most one item is
                // used every 40 updates.
                animal.b = 600;
                a(0, 1);
                return;
            }
        }
    }
}
