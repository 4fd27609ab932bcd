/*
 * Each constant stands for one structure type by its position. from maps an EnumStructure id to
 * the constant at that index, and renderItem passes ordinal() together with the structure block to
 * data[0].a. registerItemRenderer registers a constant under an item's bQ.
 */
package railcraft.render;

import forge.IItemRenderer;
import forge.MinecraftForgeClient;

import railcraft.common.RailcraftBlocks;
import railcraft.common.structures.EnumStructure;

import unnamed.aan;
import unnamed.vl;
import unnamed.yr;

/**
 * Renders a structure's items as its block.
 */
public enum EnumStructureRenderer implements IItemRenderer {

    /**
     * Constant order has to follow EnumStructure ids, since from indexes by id and renderItem
     * sends ordinal(). Inserting a constant shifts every later structure.
     */
    METAL_POST, WOOD_POST, STONE_POST, BLOCK_SIGNAL, DUAL_HEAD_BLOCK_SIGNAL, DISTANT_SIGNAL, SWITCH_LEVER,
    SWITCH_MOTOR, BOX_RECEIVER, BOX_CONTROLLER;

    public static EnumStructureRenderer from(EnumStructure type) {
        return values()[type.getId()];
    }

    public void registerItemRenderer(yr item) {
        MinecraftForgeClient.registerItemRenderer(item.bQ, this);
    }

    @Override
    public boolean handleRenderType(aan item, ItemRenderType type) {
        // True for every item and render type, so Forge always sends these items here.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, aan item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, aan item, Object... data) {
        ((vl) data[0]).a(RailcraftBlocks.getBlockStructure(), ordinal(), 1f);
    }
}
