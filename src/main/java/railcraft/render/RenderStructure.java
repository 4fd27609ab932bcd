/*
 * One shared instance draws structure blocks as a centred column and also serves as their item
 * renderer, passing each item to the EnumStructureRenderer constant at index item.i().
 */
package railcraft.render;

import forge.IItemRenderer;

import railcraft.common.structures.EnumStructure;

import unnamed.aan;
import unnamed.ali;
import unnamed.pb;
import unnamed.vl;

public class RenderStructure implements IItemRenderer {

    private static RenderStructure instance;

    public static RenderStructure getInstance() {
        // The instance is created on the first call, and that same instance is returned
        // afterwards.
        if (instance == null) {
            instance = new RenderStructure();
        }
        return instance;
    }

    public void renderBlock(vl renderblocks, ali world, int x, int y, int z, pb block) {
        // Values up to STONE_POST's id give a half-width of 0.125, so bounds from 0.375 to 0.625;
        // larger values give 0.3, so bounds from 0.2 to 0.8.
        float w = world.e(x, y, z) <= EnumStructure.STONE_POST.getId() ? 0.125f : 0.3f;
        block.a(0.5f - w, 0, 0.5f - w, 0.5f + w, 1, 0.5f + w);
        renderblocks.m(block, x, y, z);
        // Resets the bounds to 0, 0, 0, 1, 1, 1 so the narrowed values do not carry into the
        // block's next use.
        block.a(0, 0, 0, 1, 1, 1);
    }

    @Override
    public boolean handleRenderType(aan item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, aan item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, aan item, Object... data) {
        // item.i() values 0 to 9 select the ten constants.
        EnumStructureRenderer.values()[item.i()].renderItem(type, item, data);
    }
}
