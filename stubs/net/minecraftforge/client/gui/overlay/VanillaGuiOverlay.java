// Stand-in for Forge 47: the vanilla HUD overlay the mod draws after.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
	HOTBAR("hotbar");

	private final ResourceLocation id;

	VanillaGuiOverlay(String id) {
		this.id = new ResourceLocation(id);
	}

	public ResourceLocation id() {
		return id;
	}

	public NamedGuiOverlay type() {
		return new NamedGuiOverlay(id);
	}
}
