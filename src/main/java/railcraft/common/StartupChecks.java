/*
 * Logs a severe message when Forge's main class cannot be loaded; startup carries on either way.
 */
package railcraft.common;

import java.util.logging.Level;

import railcraft.Railcraft;

public class StartupChecks {

    public static void runChecks() {
        try {
            Class.forName("forge.MinecraftForge");
        } catch (ClassNotFoundException e) {
            Railcraft.log(Level.SEVERE, "Railcraft " + Railcraft.getVersion() + ": Minecraft Forge is missing, Railcraft will not work without it.");
        }
    }
}
