// Stand-in for Minecraft 1.20.1: registered textures by id.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

	public ResourceLocation m_118490_(String name, DynamicTexture texture) {
		// Always suffix _1; vanilla counts up per name.
		ResourceLocation id = new ResourceLocation("dynamic/" + name + "_1");
		textures.put(id, texture);
		return id;
	}

	public void m_118513_(ResourceLocation id) {
		textures.remove(id);
	}
}
