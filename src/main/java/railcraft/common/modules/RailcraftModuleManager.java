/*
 * Loads modules in the order of the Module enum, skipping any that the config turns off by their
 * lower-cased name. Each remaining module is created by reflection and asked canModuleLoad; those
 * that agree are recorded as loaded and initialised at once, and the rest log their load error.
 * Only after every module has initialised does each loaded one get finalizeModule, so finalize
 * code can rely on the other modules' setup.
 */
package railcraft.common.modules;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import railcraft.common.RailcraftConfig;

import unnamed.ModLoader;

public class RailcraftModuleManager {

    public enum Module {

        /**
         * Declaration order is load order, so CORE initialises before the others.
         */
        CORE(ModuleCore.class),
        FACTORY(ModuleFactory.class),
        RAILS(ModuleRails.class),
        SIGNALS(ModuleSignals.class),
        STRUCTURES(ModuleStructures.class),
        AUTOMATION(ModuleAutomation.class),
        TRAIN(ModuleTrain.class),
        BUILDCRAFT(ModuleBuildcraft.class),
        IC2(ModuleIC2.class);
        private final Class moduleClass;

        private Module(Class moduleClass) {
            this.moduleClass = moduleClass;
        }
    }
    /**
     * Filled by loadModules and read by isModuleLoaded.
     */
    private static final EnumSet loaded = EnumSet.noneOf(Module.class);

    public static void loadModules() {
        List modules = new ArrayList();
        for (Module m : Module.values()) {
            if (!RailcraftConfig.isModuleEnabled(m.name().toLowerCase())) {
                continue;
            }
            RailcraftModule module;
            try {
                module = (RailcraftModule) m.moduleClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (module.canModuleLoad()) {
                // The module is marked as loaded before initializeModule runs, so its own setup
                // already sees itself as loaded.
                loaded.add(m);
                module.initializeModule();
                modules.add(module);
            } else {
                module.printLoadError();
            }
        }
        for (Object module : modules) {
            ((RailcraftModule) module).finalizeModule();
        }
    }

    public static boolean isModuleLoaded(Module module) {
        return loaded.contains(module);
    }

    /**
     * @return whether BuildCraft's factory mod is present
     */
    public static boolean isBuildcraftFactoryModuleLoaded() {
        // Asks ModLoader directly and does not look at Railcraft's own FACTORY module.
        return ModLoader.isModLoaded("mod_BuildCraftFactory");
    }
}
