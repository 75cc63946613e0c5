// Stand-in for Minecraft 1.20.1: small utilities.
package net.minecraft;

import java.util.function.Consumer;

public final class Util {
	private Util() {
	}

	public static <T> T m_137469_(T object, Consumer<T> init) {
		init.accept(object);
		return object;
	}

	public static long m_137550_() {
		return System.nanoTime() / 1000000L;
	}
}
