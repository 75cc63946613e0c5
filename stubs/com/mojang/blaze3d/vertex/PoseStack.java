// Stand-in for Minecraft 1.20.1: the transform stack renderers get (holds nothing).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
