// Stand-in for Minecraft 1.20.1: a synched value's kind.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
