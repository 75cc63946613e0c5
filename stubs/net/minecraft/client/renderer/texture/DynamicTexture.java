// Stand-in for Minecraft 1.20.1: a texture made from an image.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
	public DynamicTexture(NativeImage image) {
	}
}
