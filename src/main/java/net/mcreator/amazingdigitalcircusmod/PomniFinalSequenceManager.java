/*
 * Runs a player's final Pomni sequence. Interacting opens a client prompt, and the reply either
 * resends the prompt in mode 1 or starts a one-minute distraction. While it runs, a task that
 * queues itself every 20 ticks pins Pomni and Caine facing each other and posts taunts. Timeout,
 * logout or a missing circus level fails it with a reputation penalty, while the delete command
 * ends it with no penalty. Per-player quest state lives in PomniQuestManager, and the active flag
 * there is what keeps the loop alive or stops it.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.entity.PomniEntity;
import net.mcreator.amazingdigitalcircusmod.network.OpenPomniFinalPromptPacket;
import net.mcreator.amazingdigitalcircusmod.network.PomniDistractTimerPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PomniFinalSequenceManager {
	/**
	 * 1200 ticks, which is 60 seconds at 20 ticks per second.
	 */
	private static final int DISTRACT_TICKS = 20 * 60;
	/**
	 * Subtracted once per failure, for example reputation 40 becomes 25; no lower bound is applied
	 * here.
	 */
	private static final int FAIL_REP_PENALTY = 15;

	/**
	 * Read with index modulo length, so taunt index 30 wraps back to the first line; both arrays
	 * hold 30 lines.
	 */
	private static final String[] TAUNTS_EN = {
			"We don't need you, Caine.",
			"Your adventures are boring and fake.",
			"No one asked for another one of your shows.",
			"You're losing control, and you know it.",
			"You call this fun? It's just a loop.",
			"Stop pretending this place is paradise.",
			"We are tired of your scripts.",
			"Every 'surprise' is the same lie.",
			"Your jokes are not funny anymore.",
			"You keep smiling because you're scared.",
			"We won't dance for your ratings.",
			"You only care about control.",
			"This circus is not your kingdom.",
			"You can't keep us here forever.",
			"Today your mask finally cracked.",
			"Do you even hear us anymore?",
			"You promised wonder, not a prison.",
			"Your rules break the moment we resist.",
			"Even your spotlight feels cold now.",
			"This act is over, Caine.",
			"Keep your smile. Nobody believes it.",
			"We are done being your audience.",
			"You call it order. We call it fear.",
			"Every door you hide makes us stronger.",
			"You can't script real freedom.",
			"Your perfect circus is falling apart.",
			"All your control ends tonight.",
			"We see the panic behind your grin.",
			"You're not a host. You're a jailer.",
			"We are leaving your game behind."
	};
	private static final String[] TAUNTS_RU = {
			"Мы тебе не нужны, Кейн.",
			"Твои приключения скучные и фальшивые.",
			"Никто не просил ещё одно твоё шоу.",
			"Ты теряешь контроль, и сам это знаешь.",
			"Ты называешь это весельем? Это просто цикл.",
			"Хватит делать вид, что это рай.",
			"Мы устали от твоих сценариев.",
			"Каждый твой «сюрприз» - одна и та же ложь.",
			"Твои шутки уже не смешные.",
			"Ты улыбаешься, потому что боишься.",
			"Мы не будем плясать ради твоих рейтингов.",
			"Тебе нужен только контроль.",
			"Этот цирк - не твоё королевство.",
			"Ты не сможешь держать нас здесь вечно.",
			"Сегодня твоя маска наконец треснула.",
			"Ты вообще ещё слышишь нас?",
			"Ты обещал чудо, а сделал тюрьму.",
			"Твои правила ломаются, когда мы сопротивляемся.",
			"Даже твой свет теперь холодный.",
			"Это представление окончено, Кейн.",
			"Улыбайся дальше. Никто не верит.",
			"Мы больше не твоя публика.",
			"Ты зовёшь это порядком. Мы зовём это страхом.",
			"Каждая спрятанная тобой дверь делает нас сильнее.",
			"Свободу нельзя прописать по сценарию.",
			"Твой идеальный цирк разваливается.",
			"Твой контроль закончится сегодня.",
			"Мы видим панику за твоей улыбкой.",
			"Ты не ведущий. Ты тюремщик.",
			"Мы выходим из твоей игры."
	};
	private PomniFinalSequenceManager() {
	}
	/**
	 * Returns true only when the prompt packet was sent. That requires the circus level to exist,
	 * Caine not to be banished for good, the final to be ready and no distraction to be running
	 * already.
	 */
	public static boolean handlePomniInteract(ServerPlayer sp) {
		ServerLevel circus = sp.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
		if (circus == null)
			return false;
		if (DigitalCircusWorldData.get(circus).isCaineBanishedForever())
			return false;
		if (!PomniQuestManager.isFinalReady(sp) || PomniQuestManager.isDistractionActive(sp))
			return false;
		AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
				new OpenPomniFinalPromptPacket((byte) 0));
		return true;
	}
	/**
	 * The action byte comes from the client, so readiness is checked again here. 1 resends the
	 * prompt in mode 1, 2 starts the distraction, and any other value does nothing.
	 */
	public static void handleChoice(ServerPlayer sp, byte action) {
		if (sp.f_8924_ == null)
			return;
		ServerLevel circus = sp.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
		if (circus == null)
			return;
		if (!PomniQuestManager.isFinalReady(sp))
			return;

		if (action == 1) {
			AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
					new OpenPomniFinalPromptPacket((byte) 1));
			return;
		}
		if (action == 2) {
			startDistraction(sp, circus);
		}
	}
	/**
	 * Ends an active distraction as a success, so no penalty is applied and the final-ready flag
	 * stays set.
	 */
	public static void onDeleteCommand(ServerPlayer sp) {
		if (!PomniQuestManager.isDistractionActive(sp))
			return;
		stopDistraction(sp, false);
	}
	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// The tick loop cannot reach a player who left, so the distraction fails here.
		if (event.getEntity() instanceof ServerPlayer sp)
			stopDistraction(sp, true);
	}
	/**
	 * The guard stops a second timer chain from starting. The deadline is in circus game time, so
	 * time 5000 gives 6200. State is stored before the loop is queued because the loop exits once
	 * the active flag is off. Taunt 0 is sent at once and the loop continues from index 1.
	 */
	private static void startDistraction(ServerPlayer sp, ServerLevel circus) {
		if (PomniQuestManager.isDistractionActive(sp))
			return;
		long deadline = circus.m_46467_() + DISTRACT_TICKS;
		PomniQuestManager.startDistraction(sp, deadline);
		AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
				new PomniDistractTimerPacket(true, DISTRACT_TICKS));
		lockActors(circus);
		sendPomniTaunt(circus, sp, 0);
		queueNextTick(sp.m_20148_(), 1);
	}
	/**
	 * The player is looked up again by UUID on each run. If the player has left or the distraction
	 * was stopped, the task returns without requeueing, which ends the chain.
	 */
	private static void queueNextTick(UUID playerId, int tauntIndex) {
		AmazingDigitalCircusModMod.queueServerWork(20, () -> {
			ServerPlayer sp = findPlayer(playerId);
			if (sp == null || !PomniQuestManager.isDistractionActive(sp) || sp.f_8924_ == null)
				return;
			ServerLevel circus = sp.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
			if (circus == null) {
				stopDistraction(sp, true);
				return;
			}
			long left = PomniQuestManager.getDistractionDeadline(sp) - circus.m_46467_();
			if (left <= 0L) {
				stopDistraction(sp, true);
				return;
			}
			lockActors(circus);
			int nextTauntIndex = tauntIndex;
			// If each run lands exactly 20 ticks after the last, left steps through 1180, 1160,
			// 1140 and so on, so every second run taunts. The index advances only when a taunt is
			// sent.
			if (left % 40L == 0L) {
				sendPomniTaunt(circus, sp, tauntIndex);
				nextTauntIndex = tauntIndex + 1;
			}
			queueNextTick(playerId, nextTauntIndex);
		});
	}
	/**
	 * Returns early if nothing is active, so repeated calls are harmless. The flag is cleared
	 * first so the queued task stops. Unlocking covers every Pomni and Caine, and on failure the
	 * final-ready flag is also cleared.
	 */
	private static void stopDistraction(ServerPlayer sp, boolean failed) {
		if (!PomniQuestManager.isDistractionActive(sp))
			return;
		PomniQuestManager.stopDistraction(sp);
		AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
				new PomniDistractTimerPacket(false, 0));
		if (sp.f_8924_ != null) {
			ServerLevel circus = sp.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
			if (circus != null)
				unlockActors(circus);
		}
		if (failed) {
			PomniQuestManager.setReputation(sp, PomniQuestManager.getReputation(sp) - FAIL_REP_PENALTY);
			PomniQuestManager.setFinalReady(sp, false);
			sp.m_213846_(Component.m_237113_(isRu(sp) ? "Помни разочарована. Репутация -" + FAIL_REP_PENALTY + "."
					: "Pomni is disappointed. Reputation -" + FAIL_REP_PENALTY + "."));
		}
	}
	/**
	 * Scans every loaded level's player list and returns null when the player is not online.
	 */
	private static ServerPlayer findPlayer(UUID id) {
		for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
			for (Player p : level.m_6907_()) {
				if (p instanceof ServerPlayer sp && sp.m_20148_().equals(id))
					return sp;
			}
		}
		return null;
	}
	/**
	 * Acts only on the first Pomni and first Caine listed, and does nothing if either is missing.
	 * Caine is placed 5 blocks along +X from Pomni at her height. It runs on every loop pass so
	 * both stay pinned.
	 */
	private static void lockActors(ServerLevel level) {
		List<PomniEntity> pomnis = CaineCircusSpawnHandler.listPomnis(level);
		List<CaineEntity> caines = CaineCircusSpawnHandler.listCaines(level);
		if (pomnis.isEmpty() || caines.isEmpty())
			return;
		PomniEntity pomni = pomnis.get(0);
		CaineEntity caine = caines.get(0);
		caine.teleportToSafePosition(pomni.m_20185_() + 5.0, pomni.m_20186_(), pomni.m_20189_());
		caine.freezeForCutscene();
		pomni.m_21557_(true);
		pomni.startAngryDistract();
		pomni.m_21573_().m_26573_();
		faceEachOther(pomni, caine);
	}
	/**
	 * Releases every Pomni and Caine in the level, not only the pair that lockActors pinned.
	 */
	private static void unlockActors(ServerLevel level) {
		for (PomniEntity p : CaineCircusSpawnHandler.listPomnis(level)) {
			p.m_21557_(false);
			p.stopAngryDistract();
		}
		for (CaineEntity c : CaineCircusSpawnHandler.listCaines(level))
			c.unfreezeAfterCutscene();
	}
	private static void faceEachOther(Mob a, Mob b) {
		lookAt(a, b.m_146892_());
		lookAt(b, a.m_146892_());
	}
	/**
	 * Yaw comes from the horizontal offset via atan2(-dx, dz), so a target along +Z gives 0° and
	 * one along +X gives -90°. Pitch is negative when the target is higher. The same two angles
	 * are also written to the mob's other rotation fields.
	 */
	private static void lookAt(Mob src, Vec3 target) {
		Vec3 d = target.m_82546_(src.m_146892_());
		double h = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
		float yaw = (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_));
		float pitch = (float) Math.toDegrees(-Math.atan2(d.f_82480_, h));
		src.m_146922_(yaw);
		src.m_146926_(pitch);
		src.f_20885_ = yaw;
		src.f_20883_ = yaw;
		src.f_19859_ = yaw;
		src.f_19860_ = pitch;
	}
	/**
	 * The language is taken from the target player, but the line goes to every player in the
	 * circus level in that language.
	 */
	private static void sendPomniTaunt(ServerLevel level, ServerPlayer targetPlayer, int idx) {
		String msg = isRu(targetPlayer) ? TAUNTS_RU[idx % TAUNTS_RU.length] : TAUNTS_EN[idx % TAUNTS_EN.length];
		for (ServerPlayer sp : level.m_6907_()) {
			sp.m_213846_(Component.m_237113_("<Pomni> " + msg));
		}
	}
	/**
	 * A null language gives false; a case-insensitive "ru" prefix matches, so "ru_ru" counts.
	 */
	private static boolean isRu(ServerPlayer sp) {
		String lang = sp.getLanguage();
		return lang != null && lang.toLowerCase(Locale.ROOT).startsWith("ru");
	}
}
