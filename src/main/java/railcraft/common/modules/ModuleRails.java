/*
 * Sets up the rail module: it registers the track and elevator blocks, names the elevator only if
 * it was created, and only when the track block exists registers sixteen rail kinds and constructs
 * a fence replacement block; finalization does nothing.
 */
package railcraft.common.modules;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftLanguage;
import railcraft.common.RailcraftRails;
import railcraft.common.rails.BlockFenceReplacement;
import railcraft.common.rails.EnumTrack;

import unnamed.pb;

public class ModuleRails extends RailcraftModule {

    @Override
    public void initializeModule() {
        // Both registrations run before the getter checks below, since those checks decide what
        // else is set up.
        RailcraftBlocks.registerBlockTrack();
        RailcraftBlocks.registerBlockRailElevator();
        // The getter can return null, in which case no name is added.
        if (RailcraftBlocks.getBlockRailElevator() != null) {
            Railcraft.addName(RailcraftBlocks.getBlockRailElevator(), RailcraftLanguage.getTranslatedString("track.elevator"));
        }
        // All rail kinds and the fence swap are skipped when no track block was made.
        if (RailcraftBlocks.getBlockTrack() != null) {
            RailcraftRails.registerRail(EnumTrack.BOARDING);
            RailcraftRails.registerRail(EnumTrack.HOLDING);
            RailcraftRails.registerRail(EnumTrack.ONEWAY);
            RailcraftRails.registerRail(EnumTrack.CONTROL);
            RailcraftRails.registerRail(EnumTrack.SLOW);
            RailcraftRails.registerRail(EnumTrack.SLOW_BOOSTER);
            RailcraftRails.registerRail(EnumTrack.JUNCTION);
            RailcraftRails.registerRail(EnumTrack.SLOW_JUNCTION);
            RailcraftRails.registerRail(EnumTrack.SPEED);
            RailcraftRails.registerRail(EnumTrack.SPEED_BOOST);
            RailcraftRails.registerRail(EnumTrack.SPEED_TRANSITION);
            RailcraftRails.registerRail(EnumTrack.DISEMBARK);
            RailcraftRails.registerRail(EnumTrack.GATED);
            RailcraftRails.registerRail(EnumTrack.GATED_ONEWAY);
            RailcraftRails.registerRail(EnumTrack.LAUNCHER);
            RailcraftRails.registerRail(EnumTrack.PRIMING);

            // Free the original block's slot before registering the replacement
            pb.m[pb.aZ.bO] = null;
            // Uses the same index cleared just above; the new object is not stored here.
            new BlockFenceReplacement(pb.aZ.bO, 4);
        }
    }

    /**
     * Nothing is left to do after initialization.
     */
    @Override
    public void finalizeModule() {
    }
}
