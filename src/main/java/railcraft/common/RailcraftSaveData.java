package railcraft.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import railcraft.Railcraft;

import unnamed.xd;

/**
 * Values kept with the world, written to its save folder when they changed.
 */
public class RailcraftSaveData {

    private static final Properties data = new Properties();
    private static boolean dirty;

    public static void setData(String key, String value) {
        data.setProperty(key, value);
        dirty = true;
    }

    public static void saveData() {
        if (dirty && store(data, "railcraft.dat")) {
            dirty = false;
        }
    }

    /**
     * Writes the values to the named file in the current world's save folder.
     * @return false when there is no world
     */
    public static boolean store(Properties values, String fileName) {
        xd world = Railcraft.getWorld();
        if (world == null) {
            return false;
        }
        File dir = Railcraft.getWorldSaveDir(world);
        dir.mkdirs();
        try {
            OutputStream out = new FileOutputStream(new File(dir, fileName));
            values.store(out, null);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return true;
    }
}
