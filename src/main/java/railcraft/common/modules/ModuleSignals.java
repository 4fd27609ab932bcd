/*
 * Registers the signalling content of the mod once the structure block is available. It builds
 * three crafting parts, then two tools and seven signal or switch structures, each added only when
 * its configured id is above zero. The parts come first because the recipes of the later items use
 * them as ingredients. One local id is reused for every config lookup. Three switch track kinds
 * are registered at the end whether or not the structure block exists.
 */
package railcraft.common.modules;

import railcraft.Railcraft;
import railcraft.common.ItemRC;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftLanguage;
import railcraft.common.RailcraftRails;
import railcraft.common.api.ItemRegistry;
import railcraft.common.rails.EnumTrack;
import railcraft.common.structures.EnumStructure;
import railcraft.common.structures.ItemSignalBlockSurveyor;
import railcraft.common.structures.ItemSignalTuner;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.pb;
import unnamed.yr;

public class ModuleSignals extends RailcraftModule {

    /**
     * Registering the structure block and then fetching it decides the path: a null result skips
     * every item, recipe and tile entity below, leaving only the rail registrations.
     */
    @Override
    public void initializeModule() {
        RailcraftBlocks.registerBlockStructure();
        pb blockStructure = RailcraftBlocks.getBlockStructure();
        if (blockStructure != null) {

            // Items
            yr partSignalLamp = new ItemRC(RailcraftConfig.getItemId("item.lamp")).e(6 + 16 * 8).a("signalLamp");
            // The three parts are built without an id guard, ahead of everything else in the
            // block, because the tuner, signal and box recipes below take them as ingredients.
            yr partControllerCircuit = new ItemRC(RailcraftConfig.getItemId("item.circuit.controller")).e(6 + 16 * 9).a("controllerCircuit");
            yr partReceiverCircuit = new ItemRC(RailcraftConfig.getItemId("item.circuit.receiver")).e(6 + 16 * 10).a("receiverCircuit");
            // Holds whichever tool is being set up; the surveyor and the tuner each reuse it.
            yr item;

            // id is overwritten by every later lookup; a value of zero or less leaves that entry
            // with no item, name, recipe or registry entry.
            int id = RailcraftConfig.getItemId("item.surveyor");
            if (id > 0) {
                item = new ItemSignalBlockSurveyor(id);
                Railcraft.addName(item, RailcraftLanguage.getTranslatedString("item.surveyor"));

                // Each string is one crafting row, and the character/ingredient pairs after the
                // rows give the meaning of each letter; a space is an empty slot.
                ModLoader.addRecipe(new aan(item), new Object[]{" C ", "BGB", " R ", 'G', pb.bq, 'C', yr.aQ, 'B', pb.aR, 'R', yr.aC});
                ItemRegistry.registerItem("item.surveyor", new aan(item));
            }

            id = RailcraftConfig.getItemId("item.signal.tuner");
            if (id > 0) {
                item = new ItemSignalTuner(id);
                Railcraft.addName(item, RailcraftLanguage.getTranslatedString("item.tuner"));

                // The blank third row leaves the bottom of the grid empty; R here is the receiver
                // part built above.
                ModLoader.addRecipe(new aan(item), new Object[]{" T ", "BRB", "   ", 'B', pb.aR, 'R', partReceiverCircuit, 'T', pb.aQ});
                ItemRegistry.registerItem("item.signal.tuner", new aan(item));
            }

            // itemStack is reused for the three parts; each one is named, given a recipe and
            // registered under the same key used for its translation.
            aan itemStack = new aan(partSignalLamp);
            Railcraft.addName(itemStack, RailcraftLanguage.getTranslatedString("part.signal.lamp"));
            ModLoader.addRecipe(itemStack, new Object[]{"PG ", "PYT", "PRS", 'G', new aan(yr.aW, 1, 10), 'Y', new aan(yr.aW, 1, 11), 'R', new aan(yr.aW, 1, 1), 'S', yr.aC, 'T', yr.aT, 'P', pb.bq});
            ItemRegistry.registerItem("part.signal.lamp", itemStack);

            itemStack = new aan(partControllerCircuit);
            Railcraft.addName(itemStack, RailcraftLanguage.getTranslatedString("part.circuit.controller"));
            // The controller and receiver recipes use the same ingredients; the receiver grid is
            // this one rotated 180 degrees ("LRS","RGB","S# " becomes " #S","BGR","SRL"), so the
            // two recipes cannot collide.
            ModLoader.addRecipe(itemStack, new Object[]{"LRS", "RGB", "S# ", 'L', new aan(yr.aW, 1, 4), '#', yr.bb, 'G', yr.p, 'S', pb.E, 'R', yr.aC, 'B', yr.aM});
            ItemRegistry.registerItem("part.circuit.controller", itemStack);

            itemStack = new aan(partReceiverCircuit);
            Railcraft.addName(itemStack, RailcraftLanguage.getTranslatedString("part.circuit.receiver"));
            ModLoader.addRecipe(itemStack, new Object[]{" #S", "BGR", "SRL", 'L', new aan(yr.aW, 1, 4), '#', yr.bb, 'G', yr.p, 'S', pb.E, 'R', yr.aC, 'B', yr.aM});
            ItemRegistry.registerItem("part.circuit.receiver", itemStack);

            // Blocks
            STRUCT_TYPE:
            {
                // Every structure block repeats one sequence: look up the id by tag, register the
                // tile class under a fixed string name, create the item, fetch its stack, add the
                // recipe and set the name.
                EnumStructure type = EnumStructure.BLOCK_SIGNAL;

                id = RailcraftConfig.getItemId(type.getTag());
                if (id > 0) {
                    ModLoader.registerTileEntity(type.getTileClass(), "RCTileStructureBlockSignal");
                    // The stack is read only after createOldItem has run, so it must stay ahead of
                    // getItem.
                    type.createOldItem();
                    aan stack = type.getItem();
                    ModLoader.addRecipe(stack, new Object[]{"LCI", " BI", "   ", 'C', partControllerCircuit, 'I', yr.o, 'L', partSignalLamp, 'B', new aan(yr.aW, 1, 0)});
                    Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
            STRUCT_TYPE:
            {
                // Same layout as the block signal, plus a third row that adds a second lamp and a
                // receiver circuit, for two lamps in all.
                EnumStructure type = EnumStructure.DUAL_HEAD_BLOCK_SIGNAL;
                id = RailcraftConfig.getItemId(type.getTag());
                if (id > 0) {
                    ModLoader.registerTileEntity(type.getTileClass(), "RCTileStructureDualHeadBlockSignal");
                    type.createOldItem();
                    aan stack = type.getItem();
                    ModLoader.addRecipe(stack, new Object[]{"LCI", " BI", "LRI", 'C', partControllerCircuit, 'R', partReceiverCircuit, 'I', yr.o, 'L', partSignalLamp, 'B', new aan(yr.aW, 1, 0)});
                    Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                }

            }
            STRUCT_TYPE:
            {
                // Matches the block signal recipe except that it uses the receiver circuit where
                // the block signal uses the controller.
                EnumStructure type = EnumStructure.DISTANT_SIGNAL;
                id = RailcraftConfig.getItemId(type.getTag());
                if (id > 0) {
                    ModLoader.registerTileEntity(type.getTileClass(), "RCTileStructureDistantSignal");
                    type.createOldItem();
                    aan stack = type.getItem();
                    ModLoader.addRecipe(stack, new Object[]{"LCI", " BI", "   ", 'C', partReceiverCircuit, 'I', yr.o, 'L', partSignalLamp, 'B', new aan(yr.aW, 1, 0)});
                    Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
            STRUCT_TYPE:
            {
                EnumStructure type = EnumStructure.SWITCH_LEVER;
                id = RailcraftConfig.getItemId(type.getTag());
                if (id > 0) {
                    ModLoader.registerTileEntity(type.getTileClass(), "RCTileStructureSwitchLever");
                    type.createOldItem();
                    aan stack = type.getItem();
                    // The two recipes differ only in their middle row (PLI against ILP), so either
                    // mirrored arrangement crafts the lever.
                    ModLoader.addRecipe(stack, new Object[]{"RBW", "PLI", 'W', new aan(yr.aW, 1, 15), 'I', yr.o, 'L', pb.aJ, 'P', pb.Z, 'B', new aan(yr.aW, 1, 0), 'R', new aan(yr.aW, 1, 1)});
                    ModLoader.addRecipe(stack, new Object[]{"RBW", "ILP", 'W', new aan(yr.aW, 1, 15), 'I', yr.o, 'L', pb.aJ, 'P', pb.Z, 'B', new aan(yr.aW, 1, 0), 'R', new aan(yr.aW, 1, 1)});
                    Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
            STRUCT_TYPE:
            {
                EnumStructure type = EnumStructure.SWITCH_MOTOR;
                id = RailcraftConfig.getItemId(type.getTag());
                if (id > 0) {
                    ModLoader.registerTileEntity(type.getTileClass(), "RCTileStructureSwitchMotor");
                    type.createOldItem();
                    aan stack = type.getItem();
                    // Mirrors the lever recipes, with the receiver circuit in the slot the lever
                    // uses for L; both row orders are accepted.
                    ModLoader.addRecipe(stack, new Object[]{"RBW", "PCI", 'W', new aan(yr.aW, 1, 15), 'I', yr.o, 'P', pb.Z, 'C', partReceiverCircuit, 'B', new aan(yr.aW, 1, 0), 'R', new aan(yr.aW, 1, 1)});
                    ModLoader.addRecipe(stack, new Object[]{"RBW", "ICP", 'W', new aan(yr.aW, 1, 15), 'I', yr.o, 'P', pb.Z, 'C', partReceiverCircuit, 'B', new aan(yr.aW, 1, 0), 'R', new aan(yr.aW, 1, 1)});
                    Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
            STRUCT_TYPE:
            {
                EnumStructure type = EnumStructure.BOX_RECEIVER;
                id = RailcraftConfig.getItemId(type.getTag());
                if (id > 0) {
                    ModLoader.registerTileEntity(type.getTileClass(), "RCTileStructureReceiverBox");
                    type.createOldItem();
                    aan stack = type.getItem();
                    // The receiver box and controller box share one grid and differ only in the
                    // circuit at C.
                    ModLoader.addRecipe(stack, new Object[]{"ICI", "IRI", 'I', yr.o, 'R', yr.aC, 'C', partReceiverCircuit});
                    Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
            STRUCT_TYPE:
            {
                EnumStructure type = EnumStructure.BOX_CONTROLLER;
                id = RailcraftConfig.getItemId(type.getTag());
                if (id > 0) {
                    ModLoader.registerTileEntity(type.getTileClass(), "RCTileStructureControllerBox");
                    type.createOldItem();
                    aan stack = type.getItem();
                    ModLoader.addRecipe(stack, new Object[]{"ICI", "IRI", 'I', yr.o, 'R', yr.aC, 'C', partControllerCircuit});
                    Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
        }
        // These calls sit outside the null check, so the three switch tracks register even when
        // the structure block is missing.
        RailcraftRails.registerRail(EnumTrack.SWITCH);
        RailcraftRails.registerRail(EnumTrack.SLOW_SWITCH);
        RailcraftRails.registerRail(EnumTrack.SPEED_SWITCH);
    }

    /**
     * No work is left for the finalize stage; all registration happens in initializeModule.
     */
    @Override
    public void finalizeModule() {
    }
}
