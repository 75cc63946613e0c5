// Stand-in for Minecraft 1.20.1: keeps the loaded post effect.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
	private PostChain postEffect;

	public void m_109128_(ResourceLocation id) {
		postEffect = new PostChain(id);
	}

	public void m_109086_() {
		postEffect = null;
	}

	public PostChain m_109149_() {
		return postEffect;
	}
}
