/*
 * Registers the utility block and names the train dispenser when it is enabled. ModuleIC2 also
 * calls registerBlockUtility, so both modules may call it during one load.
 */
package railcraft.common.modules;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftLanguage;
import railcraft.common.utility.EnumUtility;

public class ModuleTrain extends RailcraftModule {

    @Override
    public void initializeModule() {
        RailcraftBlocks.registerBlockUtility();
        EnumUtility type = EnumUtility.TRAIN_DISPENSER;
        if (type.isEnabled()) {
            Railcraft.addName(type.getItem(), RailcraftLanguage.getTranslatedString(type.getTag()));
        }
    }
}
