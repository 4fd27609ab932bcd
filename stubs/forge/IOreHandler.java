// Stand-in for Forge's IOreHandler (host not available here).
package forge;

import unnamed.aan;

public interface IOreHandler {

    void registerOre(String oreClass, aan ore);
}
