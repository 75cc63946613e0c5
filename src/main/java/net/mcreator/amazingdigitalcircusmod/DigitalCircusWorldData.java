/*
 * Keeps one level's circus state: banishment and glitch flags, the random door, the backstage loot
 * counter, and a locker position with its opened flag. It is stored under SAVED_ID and written to
 * NBT under fixed keys. Positions are stored as a "Has" flag plus separate X, Y and Z ints, so a
 * null position survives a save and load. Every mutator calls m_77762_ after changing a field.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class DigitalCircusWorldData extends SavedData {
	private static final String SAVED_ID = "amazing_digital_circus_mod_world";

	/**
	 * A fresh instance starts with every flag false, both positions null and the loot counter at
	 * 0.
	 */
	private boolean caineBanishedForever;
	private boolean circusGlitchActive;
	private boolean jaxRandomDoorUsed;
	/**
	 * Null means no door position is currently set.
	 */
	private BlockPos jaxRandomDoorPosition;
	private int jaxBackstageLootCycle;
	/** Locker of an older version; only read from old saves until cleared. */
	private BlockPos jaxLockerPosition;
	private boolean jaxLockerOpened;

	public static DigitalCircusWorldData get(ServerLevel level) {
		// Either load or the no-argument constructor supplies the instance, both keyed by
		// SAVED_ID, so a world without saved data starts from the fresh defaults.
		return level.m_8895_().m_164861_(DigitalCircusWorldData::load, DigitalCircusWorldData::new, SAVED_ID);
	}

	/**
	 * Keys missing from the tag are read with the tag's own defaults, so an old save without a
	 * newer key still loads.
	 */
	private static DigitalCircusWorldData load(CompoundTag tag) {
		DigitalCircusWorldData data = new DigitalCircusWorldData();
		data.caineBanishedForever = tag.m_128471_("CaineBanishedForever");
		data.circusGlitchActive = tag.m_128471_("CircusGlitchActive");
		data.jaxRandomDoorUsed = tag.m_128471_("JaxRandomDoorUsed");
		data.jaxRandomDoorPosition = readPos(tag, "JaxRandomDoor");
		data.jaxBackstageLootCycle = tag.m_128451_("JaxBackstageLootCycle");
		data.jaxLockerPosition = readPos(tag, "JaxLocker");
		data.jaxLockerOpened = tag.m_128471_("JaxLockerOpened");
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		tag.m_128379_("CaineBanishedForever", caineBanishedForever);
		tag.m_128379_("CircusGlitchActive", circusGlitchActive);
		tag.m_128379_("JaxRandomDoorUsed", jaxRandomDoorUsed);
		writePos(tag, "JaxRandomDoor", jaxRandomDoorPosition);
		tag.m_128405_("JaxBackstageLootCycle", jaxBackstageLootCycle);
		writePos(tag, "JaxLocker", jaxLockerPosition);
		tag.m_128379_("JaxLockerOpened", jaxLockerOpened);
		return tag;
	}

	/**
	 * For name "JaxLocker", the keys read are "HasJaxLocker", "JaxLockerX", "JaxLockerY" and
	 * "JaxLockerZ". If the flag is false, the result is null and no coordinate is read.
	 */
	private static BlockPos readPos(CompoundTag tag, String name) {
		if (!tag.m_128471_("Has" + name))
			return null;
		return new BlockPos(tag.m_128451_(name + "X"), tag.m_128451_(name + "Y"), tag.m_128451_(name + "Z"));
	}

	/**
	 * A null position writes only the flag, set to false, so readPos later returns null.
	 */
	private static void writePos(CompoundTag tag, String name, BlockPos pos) {
		tag.m_128379_("Has" + name, pos != null);
		if (pos == null)
			return;
		tag.m_128405_(name + "X", pos.m_123341_());
		tag.m_128405_(name + "Y", pos.m_123342_());
		tag.m_128405_(name + "Z", pos.m_123343_());
	}

	public boolean isCaineBanishedForever() {
		return caineBanishedForever;
	}

	/**
	 * No method here resets this flag, so once set it stays true in this data.
	 */
	public void setCaineBanishedForever() {
		caineBanishedForever = true;
		m_77762_();
	}

	public boolean isCircusGlitchActive() {
		return circusGlitchActive;
	}

	public void setCircusGlitchActive(boolean active) {
		circusGlitchActive = active;
		m_77762_();
	}

	public boolean isJaxRandomDoorUsed() {
		return jaxRandomDoorUsed;
	}

	public void setJaxRandomDoorUsed() {
		jaxRandomDoorUsed = true;
		m_77762_();
	}

	public BlockPos getJaxRandomDoorPosition() {
		return jaxRandomDoorPosition;
	}

	public void setJaxRandomDoorPosition(BlockPos pos) {
		jaxRandomDoorPosition = pos;
		m_77762_();
	}

	/**
	 * Clears the used flag and the position together, so the next cycle starts with no door.
	 */
	public void resetJaxRandomDoorForNextCycle() {
		jaxRandomDoorUsed = false;
		jaxRandomDoorPosition = null;
		m_77762_();
	}

	/** Starts the loot cycle of a newly used door and returns its number (the first is 1). */
	public int beginJaxBackstageLootCycle() {
		jaxBackstageLootCycle++;
		m_77762_();
		return jaxBackstageLootCycle;
	}

	public BlockPos getJaxLockerPosition() {
		return jaxLockerPosition;
	}

	public boolean isJaxLockerOpened() {
		return jaxLockerOpened;
	}

	/**
	 * Clears both locker fields together; after the next save, writePos stores only "HasJaxLocker"
	 * set to false.
	 */
	public void clearJaxLockerPrototype() {
		jaxLockerPosition = null;
		jaxLockerOpened = false;
		m_77762_();
	}
}
