/*
 * Item base that points texture lookup at the single /railcraft/textures/railcraft.png sheet for
 * every subclass not overriding it.
 */
package railcraft.common;

import forge.ITextureProvider;

import unnamed.yr;

public class ItemRC extends yr implements ITextureProvider {

    public ItemRC(int i) {
        super(i);
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }
}
