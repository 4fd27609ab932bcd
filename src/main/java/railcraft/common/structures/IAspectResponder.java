package railcraft.common.structures;

import railcraft.common.api.EnumSignalAspect;
import railcraft.common.network.INetworkEntity;

/**
 * A structure acting on the aspects chosen in its GUI.
 */
public interface IAspectResponder extends INetworkEntity {

    public boolean doesActionOnAspect(EnumSignalAspect aspect);

    public void doActionOnAspect(EnumSignalAspect aspect, boolean active);
}
