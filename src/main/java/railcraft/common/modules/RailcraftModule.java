/*
 * Base for the modules that RailcraftModuleManager drives. canModuleLoad is checked first, then
 * initializeModule runs, and finalizeModule runs only after every loaded module has initialised.
 * printLoadError replaces both when canModuleLoad returns false.
 */
package railcraft.common.modules;

import java.util.logging.Level;

import railcraft.Railcraft;

public abstract class RailcraftModule {

    public boolean canModuleLoad() {
        return true;
    }

    public void printLoadError() {
        Railcraft.log(Level.FINER, "Railcraft Module " + getClass().getSimpleName() + " could not load, skipping.");
    }

    public abstract void initializeModule();

    public void finalizeModule() {
    }
}
