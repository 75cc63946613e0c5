/*
 * Adds the Pomni entity type to the shared registry of AmazingDigitalCircusModModEntities and
 * handles its own setup and attribute events. The entry exists only once this class has loaded, so
 * loading must come before entity registration fires.
 */
package net.mcreator.amazingdigitalcircusmod.init;

import net.mcreator.amazingdigitalcircusmod.entity.PomniEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class PomniEntityRegistry {

    private PomniEntityRegistry() {
    }

    /**
     * Calling this method loads the class, so its static initializers run and the entity
     * is added to the shared DeferredRegister.
     */
    public static void bootstrap() {
        // no-op
    }

    /**
     * The builder is made inside the supplier, so nothing is built until registration runs. The
     * string given to m_20712_ repeats the registry name pomni, and the two must stay equal.
     */
    public static final RegistryObject<EntityType<PomniEntity>> POMNI = AmazingDigitalCircusModModEntities.REGISTRY.register(
            "pomni",
            () -> EntityType.Builder.<PomniEntity>m_20704_(PomniEntity::new, MobCategory.CREATURE)
                    .setShouldReceiveVelocityUpdates(true)
                    .setTrackingRange(64)
                    .setUpdateInterval(3)
                    .setCustomClientFactory(PomniEntity::new)
                    .m_20699_(0.55F, 1.65F)
                    .m_20712_("pomni")
    );

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // init is queued rather than called directly, so it runs on the main thread after the
        // parallel setup work.
        event.enqueueWork(PomniEntity::init);
    }

    @SubscribeEvent
    public static void onRegisterAttributes(EntityAttributeCreationEvent event) {
        // POMNI.get() is safe here only because attribute creation fires after entity registration
        // has filled the entry.
        event.put(POMNI.get(), PomniEntity.createAttributes().m_22265_());
    }
}
