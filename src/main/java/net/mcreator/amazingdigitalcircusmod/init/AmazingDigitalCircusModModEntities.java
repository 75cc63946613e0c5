/*
 * Registers the Caine and exit door entity types in a deferred entity registry that other classes
 * also add to, and handles two setup events on the mod event bus. Each builder is made when this
 * class loads, but its final m_20712_ call sits inside the registry supplier, so the type itself
 * is built only when entity registration fires. Common setup queues each entity's init. Attribute
 * creation pairs each type with its createAttributes result, and its get calls rely on
 * registration having already run.
 */
package net.mcreator.amazingdigitalcircusmod.init;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AmazingDigitalCircusModModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "amazing_digital_circus_mod");
	public static final RegistryObject<EntityType<CaineEntity>> CAINE = register("caine",
			EntityType.Builder.<CaineEntity>m_20704_(CaineEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CaineEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ExitdoorEntity>> EXITDOOR = register("exitdoor",
			EntityType.Builder.<ExitdoorEntity>m_20704_(ExitdoorEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ExitdoorEntity::new).m_20719_().m_20699_(0.6f, 1.8f));

	/**
	 * Uses one name both as the registry key and as the argument to m_20712_, so the two can never
	 * differ.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			CaineEntity.init();
			ExitdoorEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(CAINE.get(), CaineEntity.createAttributes().m_22265_());
		event.put(EXITDOOR.get(), ExitdoorEntity.createAttributes().m_22265_());
	}
}
