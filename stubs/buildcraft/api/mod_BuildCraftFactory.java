// Stand-in for BuildCraft's factory module, loaded only when a test wants BuildCraft present (host not available here).
package buildcraft.api;

import unnamed.BaseMod;
import unnamed.acn;
import unnamed.pb;

public class mod_BuildCraftFactory extends BaseMod {

    public static pb tankBlock, pumpBlock;

    public String getVersion() {
        return "2.2.14";
    }

    public void load() {
        if (tankBlock == null) {
            tankBlock = new BlockTank(161);
            pumpBlock = new pb(162, acn.f);
        }
    }
}
