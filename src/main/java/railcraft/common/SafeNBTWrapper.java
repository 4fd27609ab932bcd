package railcraft.common;

import unnamed.ady;

/**
 * Reads NBT values, giving 0 where a key is missing or of another type.
 */
public class SafeNBTWrapper {

    private final ady data;

    public SafeNBTWrapper(ady data) {
        this.data = data;
    }

    public byte getByte(String key) {
        try {
            return data.d(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
