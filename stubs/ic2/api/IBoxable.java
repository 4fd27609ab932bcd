// Stand-in for IC2's IBoxable (host not available here).
package ic2.api;

import unnamed.aan;

public interface IBoxable {

    boolean canBeStoredInToolbox(aan stack);
}
