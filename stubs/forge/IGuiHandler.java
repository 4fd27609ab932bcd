// Stand-in for Forge's IGuiHandler (host not available here).
package forge;

import unnamed.xd;
import unnamed.yw;

public interface IGuiHandler {

    Object getGuiElement(int id, yw player, xd world, int x, int y, int z);
}
