// Stand-in for Minecraft 1.20.1: a living entity: rotations, equipment (changes post LivingEquipmentChangeEvent), death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;

public abstract class LivingEntity extends Entity {
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;
	public int f_20919_;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health = 20.0F;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		m_8107_();
		if (health <= 0)
			m_6153_();
	}

	public void m_8107_() {
	}

	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ == 20)
			m_142687_(RemovalReason.KILLED);
	}

	protected void m_21226_() {
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot) {
		f_20883_ = yBodyRot;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!super.m_6469_(source, amount))
			return false;
		health -= amount;
		return true;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		ItemStack from = m_6844_(slot);
		equipment.put(slot, stack);
		if (!m_9236_().m_5776_())
			MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, stack));
	}

	public Collection<MobEffectInstance> m_21220_() {
		// Active effects are not kept here, so the list is always empty.
		return List.of();
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	protected void m_7324_(Entity entity) {
	}

	protected void m_6138_() {
	}
}
