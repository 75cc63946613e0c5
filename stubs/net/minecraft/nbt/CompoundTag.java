// Stand-in for Minecraft 1.20.1: a keyed NBT store.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	private <T> T get(String key, Class<T> type, T fallback) {
		Object v = values.get(key);
		return type.isInstance(v) ? type.cast(v) : fallback;
	}

	public void m_128356_(String key, long value) {
		values.put(key, value);
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	/**
	 * Only an int entry is read here; Minecraft converts any numeric entry, a long included.
	 */
	public int m_128451_(String key) {
		return get(key, Integer.class, 0);
	}

	public long m_128454_(String key) {
		return get(key, Long.class, 0L);
	}

	public String m_128461_(String key) {
		return get(key, String.class, "");
	}

	public boolean m_128471_(String key) {
		return get(key, Boolean.class, false);
	}

	public void m_128473_(String key) {
		values.remove(key);
	}
}
