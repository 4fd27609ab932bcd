// Stand-in for Forge's IEntityInteractHandler (host not available here).
package forge;

import unnamed.nn;
import unnamed.yw;

public interface IEntityInteractHandler {

    boolean onEntityInteract(yw player, nn entity, boolean isAttack);
}
