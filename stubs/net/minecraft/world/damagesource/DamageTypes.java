// Stand-in for Minecraft 1.20.1: the damage kinds the mod names.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	/**
	 * Unlike Minecraft, which keeps this key in Registries, it lives here, and only these eleven
	 * damage types exist.
	 */
	ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
	ResourceKey<DamageType> f_268450_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("lightning_bolt"));
	ResourceKey<DamageType> f_268482_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("dragon_breath"));
	ResourceKey<DamageType> f_268493_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("wither"));
	ResourceKey<DamageType> f_268526_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("falling_anvil"));
	ResourceKey<DamageType> f_268565_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("explosion"));
	ResourceKey<DamageType> f_268585_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("cactus"));
	ResourceKey<DamageType> f_268631_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("in_fire"));
	ResourceKey<DamageType> f_268641_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("wither_skull"));
	ResourceKey<DamageType> f_268671_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("fall"));
	ResourceKey<DamageType> f_268714_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("trident"));
	ResourceKey<DamageType> f_268722_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("drown"));
}
