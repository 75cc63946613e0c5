// Stand-in for Minecraft 1.20.1 (not the real game): a render type, kept by name and texture.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	// Like vanilla, one instance per name and texture.
	private static RenderType of(String name, ResourceLocation texture) {
		return TYPES.computeIfAbsent(name + "[" + texture + "]", key -> new RenderType(name, texture));
	}

	public static RenderType m_110470_(ResourceLocation texture) {
		return of("entity_translucent_cull", texture);
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return of("entity_translucent", texture);
	}

	@Override
	public String toString() {
		return "RenderType[" + this.name + ":" + this.texture + "]";
	}
}
