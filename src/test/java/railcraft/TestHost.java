package railcraft;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.fn;
import unnamed.je;
import unnamed.yw;

/**
 * Starts the mod once per test JVM through the host stand-in, as a user's start does.
 */
public class TestHost {

    /**
     * Null until the first start. Once it is set, later start() calls do nothing, so the host
     * starts once per JVM.
     */
    public static File dir;

    public static void start() throws Exception {
        if (dir == null) {
            dir = Files.createTempDirectory("mc").toFile();
            ModLoader.main(new String[]{dir.getPath()});
        }
    }

    public static je world() {
        return Minecraft.a.f;
    }

    public static yw player() {
        return Minecraft.a.h;
    }

    /** The crafting recipe that makes the stack, or null. */
    public static fn.Recipe recipe(aan out) {
        for (Object recipe : fn.a().b()) {
            // The first recipe whose output matches is returned.
            if (((fn.Recipe) recipe).a.a(out)) {
                return (fn.Recipe) recipe;
            }
        }
        return null;
    }

    /** Runs the start in a new JVM on the given folder; returns what it printed. */
    public static String startProcess(File mcDir, String mainClass) throws Exception {
        // Uses this JVM's java and class path, passes mcDir as the only argument, and merges
        // stderr into the output read below.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), mainClass, mcDir.getPath())
                .redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // Output is read to the end before waitFor so a full pipe cannot stall the child.
        for (String line; (line = reader.readLine()) != null;) {
            out.append(line).append('\n');
        }
        process.waitFor();
        return out.toString();
    }
}
