/*
 * Draws the computer display item with GeckoLib, using ComputerDisplayModel for its model data.
 */
package net.mcreator.amazingdigitalcircusmod.block.renderer;

import net.mcreator.amazingdigitalcircusmod.block.display.ComputerDisplayItem;
import net.mcreator.amazingdigitalcircusmod.block.model.ComputerDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ComputerDisplayItemRenderer extends GeoItemRenderer<ComputerDisplayItem> {

    public ComputerDisplayItemRenderer() {
        // A new ComputerDisplayModel is built for each renderer, and getTextureLocation later
        // reads its texture from it.
        super(new ComputerDisplayModel());
    }

    @Override
    public RenderType getRenderType(ComputerDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture parameter is ignored. The render type is built from
        // getTextureLocation(animatable), so the texture always comes from the model for this
        // item.
        return RenderType.m_110470_(getTextureLocation(animatable));
    }
}
