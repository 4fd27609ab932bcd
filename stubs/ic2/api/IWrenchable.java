// Stand-in for IC2's IWrenchable (host not available here).
package ic2.api;

import unnamed.yw;

public interface IWrenchable {

    boolean wrenchCanSetFacing(yw player, int side);

    short getFacing();

    void setFacing(short facing);

    boolean wrenchCanRemove(yw player);

    float getWrenchDropRate();
}
