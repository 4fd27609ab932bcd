// Stand-in for BuildCraft's tank block (host not available here).
package buildcraft.api;

import forge.ITextureProvider;

import unnamed.acn;
import unnamed.pb;

public class BlockTank extends pb implements ITextureProvider {

    public BlockTank(int id) {
        super(id, acn.e);
        a("tankBlock");
    }

    public String getTextureFile() {
        return "/net/minecraft/src/buildcraft/core/gui/block_textures.png";
    }
}
