// Stand-in for Minecraft 1.20.1: a render type, kept by name and texture.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
	// One instance per name and texture, as vanilla memoizes them.
	private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();
	private final String name;

	private RenderType(String name) {
		this.name = name;
	}

	public static RenderType m_110470_(ResourceLocation texture) {
		return TYPES.computeIfAbsent("entity_translucent_cull:" + texture, RenderType::new);
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return TYPES.computeIfAbsent("entity_translucent:" + texture, RenderType::new);
	}

	@Override
	public String toString() {
		return "RenderType[" + this.name + "]";
	}
}
