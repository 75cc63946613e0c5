/*
 * Defines the VR armor material. Durability is a shared per-slot base times the material's
 * multiplier, and protection comes from the material's own slot map. The name is prefixed with the
 * mod namespace.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
	/**
	 * Multiplier 1, protection 1/2/3/1 for boots, leggings, chestplate and helmet, enchantability
	 * 9, and zero toughness and knockback resistance.
	 */
	VR("vr", 1, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
		map.put(ArmorItem.Type.BOOTS, 1);
		map.put(ArmorItem.Type.LEGGINGS, 2);
		map.put(ArmorItem.Type.CHESTPLATE, 3);
		map.put(ArmorItem.Type.HELMET, 1);
	}), 9, SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.f_43901_);

	/**
	 * Base durability per slot. In an enum it is set after the constants, which is fine because it
	 * is read only in method calls, never in the constructor.
	 */
	private static final EnumMap<ArmorItem.Type, Integer> HEALTH_PER_SLOT = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
		map.put(ArmorItem.Type.BOOTS, 13);
		map.put(ArmorItem.Type.LEGGINGS, 15);
		map.put(ArmorItem.Type.CHESTPLATE, 16);
		map.put(ArmorItem.Type.HELMET, 11);
	});
	private final String name;
	private final int durabilityMultiplier;
	private final EnumMap<ArmorItem.Type, Integer> protectionForType;
	private final int enchantmentValue;
	private final SoundEvent equipSound;
	private final float toughness;
	private final float knockbackResistance;
	private final Supplier<Ingredient> repairIngredient;

	ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionForType, int enchantmentValue, SoundEvent equipSound, float toughness, float knockbackResistance,
			Supplier<Ingredient> repairIngredient) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.protectionForType = protectionForType;
		this.enchantmentValue = enchantmentValue;
		this.equipSound = equipSound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		this.repairIngredient = repairIngredient;
	}

	@Override
	public int m_266425_(ArmorItem.Type type) {
		// A helmet gives 11 × 1 = 11 and a chestplate 16 × 1 = 16.
		return HEALTH_PER_SLOT.get(type) * durabilityMultiplier;
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		// All four slots are filled for VR, so every type has a value.
		return protectionForType.get(type);
	}

	@Override
	public int m_6646_() {
		return enchantmentValue;
	}

	@Override
	public SoundEvent m_7344_() {
		return equipSound;
	}

	@Override
	public Ingredient m_6230_() {
		// The supplier is called on every request.
		return repairIngredient.get();
	}

	@Override
	public String m_6082_() {
		// For VR this gives "amazing_digital_circus_mod:vr".
		return "amazing_digital_circus_mod:" + name;
	}

	@Override
	public float m_6651_() {
		return toughness;
	}

	@Override
	public float m_6649_() {
		return knockbackResistance;
	}
}
