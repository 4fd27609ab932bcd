// Stand-in for Forge's IItemRenderer (host not available here).
package forge;

import unnamed.aan;

public interface IItemRenderer {

    enum ItemRenderType { ENTITY, EQUIPPED, INVENTORY, FIRST_PERSON_MAP }

    enum ItemRendererHelper { ENTITY_ROTATION, ENTITY_BOBBING, EQUIPPED_BLOCK, BLOCK_3D, INVENTORY_BLOCK }

    boolean handleRenderType(aan item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, aan item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, aan item, Object... data);
}
