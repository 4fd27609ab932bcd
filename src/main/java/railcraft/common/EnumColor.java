/*
 * Maps each of the 16 colour constants to a numeric id, a dotted translation tag and a title-cased
 * display name.
 */
package railcraft.common;

/**
 * The 16 dye colours; an id is the dye's damage value plus one.
 */
public enum EnumColor {

    BLACK, RED, GREEN, BROWN, BLUE, PURPLE, CYAN, LIGHT_GRAY, GRAY, PINK, LIME, YELLOW, LIGHT_BLUE, MAGENTA, ORANGE, WHITE;

    public String getTag() {
        return "color." + name().toLowerCase().replace('_', '.');
    }

    public static EnumColor fromId(int id) {
        // Id 1 gives BLACK and 16 gives WHITE; 0 or 17 throws ArrayIndexOutOfBoundsException.
        return values()[id - 1];
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        for (String word : name().split("_")) {
            // LIGHT_GRAY builds " Light Gray", and substring(1) then drops the leading space.
            s.append(' ').append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return s.substring(1);
    }
}
