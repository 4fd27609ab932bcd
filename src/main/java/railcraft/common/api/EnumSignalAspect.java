/*
 * Signal aspects identified by ordinal id, plus one blink flag shared by all aspects that
 * invertBlinkState toggles and isBlinkOn reads.
 */
package railcraft.common.api;

public enum EnumSignalAspect {

    GREEN, YELLOW, RED, FLASH_YELLOW, FLASH_RED, BLINK_YELLOW, BLINK_RED, OFF;
    private static boolean blinkOn;

    public int getId() {
        return ordinal();
    }

    public boolean isBlinkAspect() {
        return this == BLINK_YELLOW || this == BLINK_RED;
    }

    public static void invertBlinkState() {
        blinkOn = !blinkOn;
    }

    public static boolean isBlinkOn() {
        return blinkOn;
    }

    public static EnumSignalAspect fromId(int id) {
        // An id outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        return values()[id];
    }
}
