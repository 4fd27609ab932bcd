// Stand-in for BuildCraft's factory module, loaded only when a test wants BuildCraft present (host not available here).
package buildcraft.api;

import unnamed.BaseMod;
import unnamed.pb;

public class mod_BuildCraftFactory extends BaseMod {

    public static pb tankBlock;

    public String getVersion() {
        return "2.2.14";
    }

    public void load() {
        if (tankBlock == null) {
            tankBlock = new BlockTank(161);
        }
    }
}
