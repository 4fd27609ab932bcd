/*
 * Registers one kind of track and builds its crafting recipe from the track's grid string.
 * Ingredient pairs are added only for the characters the grid uses.
 */
package railcraft.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import railcraft.Railcraft;
import railcraft.common.api.ItemRegistry;
import railcraft.common.rails.EnumTrack;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.pb;
import unnamed.yr;

public class RailcraftRails {

    /**
     * Registers a kind of track: its tile, name, recipe (8 tracks) and item; nothing if it is disabled.
     */
    public static void registerRail(EnumTrack type) {
        if (RailcraftBlocks.getBlockTrack() == null || !RailcraftConfig.isSubBlockEnabled(type.getTag()))
            return;
        ModLoader.registerTileEntity(type.getTileClass(), "RC" + type.getTag());
        type.setRegistered();
        aan stack = type.getItem();
        Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
        ItemRegistry.registerItem(type.getTag(), stack);

        String grid = type.getRecipe();
        // Rows in the grid string are separated by '/'. The list is copied into an ArrayList so
        // that pairs can be appended, which the fixed-size Arrays.asList list would not allow.
        List recipe = new ArrayList(Arrays.asList(grid.split("/")));
        // Case matters: 'R' is the standard rail part, while 'r' and 'I' are different
        // ingredients.
        Object[] parts = {'R', RailcraftPartItems.getRailStandard(1), 'I', RailcraftPartItems.getRailAdvanced(1),
            'H', RailcraftPartItems.getRailSpeed(1), 'w', RailcraftPartItems.getRailbedWood(),
            's', RailcraftPartItems.getRailbedStone(), 'r', yr.aC, 'p', pb.aK, 'g', yr.p, 't', pb.Z,
            'l', pb.aJ, 'f', pb.aZ, 'B', pb.ai, 'F', yr.i};
        // For a grid such as "R R/RwR/R R", only the pairs for 'R' and 'w' are appended after the
        // rows.
        for (int n = 0; n < parts.length; n += 2) {
            if (grid.indexOf((Character) parts[n]) >= 0) {
                recipe.add(parts[n]);
                recipe.add(parts[n + 1]);
            }
        }
        ModLoader.addRecipe(type.getItem(8), recipe.toArray());
    }
}
