// Stand-in for Minecraft 1.20.1: where render types get their buffers (nothing is drawn here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
