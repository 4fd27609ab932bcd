// Stand-in for Forge's ICraftingHandler (host not available here).
package forge;

import unnamed.aan;
import unnamed.io;
import unnamed.yw;

public interface ICraftingHandler {

    void onTakenFromCrafting(yw player, aan result, io craftMatrix);
}
