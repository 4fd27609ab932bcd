/*
 * Lets a tunnel bore mine while it sits in slot 0; its icon comes from the Railcraft texture
 * sheet.
 */
package railcraft.common.carts;

import forge.ITextureProvider;

import unnamed.yr;

public class ItemBoreHead extends yr implements ITextureProvider {

    public ItemBoreHead(int id, int maxDamage, int icon, String name) {
        super(id);
        f(maxDamage);
        d(1);
        e(icon);
        a(name);
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }
}
