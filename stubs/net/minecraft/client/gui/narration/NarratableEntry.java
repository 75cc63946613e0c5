// Stand-in for Minecraft 1.20.1: something the narrator can read.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
