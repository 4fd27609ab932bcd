// Stand-in for Forge's NetworkMod (host not available here).
package forge;

import unnamed.BaseMod;

public abstract class NetworkMod extends BaseMod {
}
