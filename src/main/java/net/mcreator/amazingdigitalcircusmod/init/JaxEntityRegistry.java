/*
 * Adds the Jax entity type to the shared registry of AmazingDigitalCircusModModEntities and
 * handles its own setup and attribute events. The entry is created by a static field initializer,
 * so it exists only after this class has loaded, which must happen before entity registration
 * fires.
 */
package net.mcreator.amazingdigitalcircusmod.init;

import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class JaxEntityRegistry {

    private JaxEntityRegistry() {
    }

    /**
     * Calling this method loads the class, so its static initializers run and the entity
     * is added to the shared DeferredRegister.
     */
    public static void bootstrap() {
        // no-op
    }

    /**
     * The whole builder chain runs inside the supplier, in the CREATURE category rather than
     * MONSTER. The name given to m_20712_ repeats the registry name jax, so both literals must
     * change together.
     */
    public static final RegistryObject<EntityType<JaxEntity>> JAX = AmazingDigitalCircusModModEntities.REGISTRY.register(
            "jax",
            () -> EntityType.Builder.<JaxEntity>m_20704_(JaxEntity::new, MobCategory.CREATURE)
                    .setShouldReceiveVelocityUpdates(true)
                    .setTrackingRange(64)
                    .setUpdateInterval(3)
                    .setCustomClientFactory(JaxEntity::new)
                    .m_20699_(0.65F, 1.9F)
                    .m_20712_("jax")
    );

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // init is queued rather than called directly, so it runs on the main thread after the
        // parallel setup work.
        event.enqueueWork(JaxEntity::init);
    }

    @SubscribeEvent
    public static void onRegisterAttributes(EntityAttributeCreationEvent event) {
        event.put(JAX.get(), JaxEntity.createAttributes().m_22265_());
    }
}
