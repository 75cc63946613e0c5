// Stand-in for Minecraft 1.20.1: a vertex buffer (takes nothing).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
