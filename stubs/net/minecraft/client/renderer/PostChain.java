// Stand-in for Minecraft 1.20.1: a loaded post-processing effect.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class PostChain {
	private final ResourceLocation id;

	public PostChain(ResourceLocation id) {
		this.id = id;
	}

	public String m_110022_() {
		return id.toString();
	}
}
