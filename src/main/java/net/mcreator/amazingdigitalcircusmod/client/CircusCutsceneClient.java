/*
 * Runs the client side of a server-driven cutscene. handlePacket switches on the packet phase: 0
 * starts the camera lock and may schedule the REQUIEM sound, 1 releases the lock and cancels the
 * sound, 2 posts a Caine chat line, and 3 turns on the desaturate shader. The static fields hold
 * this state between events. onClientTick then applies it on every tick: it re-locks the player,
 * retries or reloads the shader, and clears all of the state once the level key is no longer the
 * circus. The render-hand and fog events read the same flags.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import net.mcreator.amazingdigitalcircusmod.DigitalCircusDimension;
import net.mcreator.amazingdigitalcircusmod.ModSounds;
import net.mcreator.amazingdigitalcircusmod.client.gui.PcFilesystemScreen;
import net.mcreator.amazingdigitalcircusmod.network.CaineCutsceneClientPacket;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CircusCutsceneClient {
	private static final ResourceLocation DESATURATE_SHADER =
			new ResourceLocation("shaders/post/desaturate.json");

	/**
	 * Set by phase 0 and cleared by phase 1 or by leaving the circus. While it is true, every tick
	 * calls lockPlayerControls and the hand is not drawn.
	 */
	private static boolean cutsceneCameraActive;
	/** Визуальный glitch-режим (ч/б шейдер), держится до выхода из цирка. */
	private static boolean glitchVisualActive;
	/** Если шейдер не успел подняться, повторно вызываем загрузку. */
	private static int shaderRetryCooldown;

	/**
	 * When false, the next lockPlayerControls call records the player's current position and
	 * angles as the lock point.
	 */
	private static boolean controlsLocked;
	/**
	 * -1 means there is no target, so the view stays at the recorded angles.
	 */
	private static int lockedTargetEntityId = -1;
	private static double lockX;
	private static double lockY;
	private static double lockZ;
	private static float lockYaw;
	private static float lockPitch;

	/** Для повторного {@code loadEffect}, если сменился режим игры. */
	private static GameType lastRecordedGameType;

	/** Момент (epoch millis), после которого проигрывается звук REQUIEM; 0 — звук не запланирован. */
	private static long requiemSoundDeadlineMillis;

	/**
	 * The deadline is cleared before the sound is played, so one scheduling plays the sound at
	 * most once. For example, a packet received at 1000 ms with a 2500 ms delay plays the sound on
	 * the first check at or after 3500 ms, at the player's position.
	 */
	private static void tryPlayScheduledRequiemSound(Minecraft mc) {
		if (requiemSoundDeadlineMillis <= 0L || mc.f_91073_ == null || mc.f_91074_ == null
				|| !ModSounds.REQUIEM.isPresent()) {
			return;
		}
		if (Util.m_137550_() < requiemSoundDeadlineMillis) {
			return;
		}
		requiemSoundDeadlineMillis = 0L;
		mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
				ModSounds.REQUIEM.get(), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
	}

	@SubscribeEvent
	public static void onRenderTick(TickEvent.RenderTickEvent event) {
		// Checking every frame gives finer timing than the tick-based check in onClientTick.
		if (event.phase == TickEvent.Phase.END && requiemSoundDeadlineMillis > 0L) {
			tryPlayScheduledRequiemSound(Minecraft.m_91087_());
		}
	}

	private CircusCutsceneClient() {
	}

	/**
	 * Пакет с сервера. {@code requiemSoundDelayMsAfterPacket} — сколько мс после получения пакета
	 * ждать перед звуком {@code ModSounds.REQUIEM}.
	 */
	public static void handlePacket(CaineCutsceneClientPacket msg) {
		Minecraft mc = Minecraft.m_91087_();
		if (msg.phase == 0) {
			// Any open PcFilesystemScreen is closed first.
			if (mc.f_91080_ instanceof PcFilesystemScreen) {
				mc.m_91152_(null);
			}
			cutsceneCameraActive = true;
			lockedTargetEntityId = msg.cameraEntityId;
			// Reset so the lock records the player's position again on the next tick.
			controlsLocked = false;
			if (msg.scheduleRequiemSound) {
				// Without the flag, any deadline already pending stays as it is.
				requiemSoundDeadlineMillis = Util.m_137550_() + msg.requiemSoundDelayMsAfterPacket;
			}
		} else if (msg.phase == 1) {
			cutsceneCameraActive = false;
			lockedTargetEntityId = -1;
			controlsLocked = false;
			// Отменяем ещё не проигранный звук.
			requiemSoundDeadlineMillis = 0L;
			if (mc.f_91074_ != null) {
				mc.m_91118_(mc.f_91074_);
			}
		} else if (msg.phase == 2) {
			if (mc.f_91074_ != null) {
				// Falls back to "en_us" when m_91102_() is null. Any language code starting with
				// "ru", such as "ru_ru", gets the Russian phrase.
				String lang = mc.m_91102_() != null ? mc.m_91102_().m_264236_() : "en_us";
				String phrase = (lang != null && lang.toLowerCase().startsWith("ru")) ? "Стойте..." : "Uh, wait...";
				// The speaker name is a translatable key, so it follows the client language, while
				// the phrase itself is chosen above.
				Component line =
						Component.m_237113_("<")
								.m_7220_(Component.m_237115_("entity.amazing_digital_circus_mod.caine"))
								.m_7220_(Component.m_237113_("> "))
								.m_7220_(Component.m_237113_(phrase));
				mc.f_91065_.m_93076_().m_93785_(line);
			}
		} else if (msg.phase == 3) {
			glitchVisualActive = true;
			shaderRetryCooldown = 0;
			// The current game type is recorded so the tick handler can reload the shader when it
			// changes.
			lastRecordedGameType = (mc.f_91074_ != null && mc.f_91072_ != null) ? mc.f_91072_.m_105295_() : null;
			if (mc.f_91063_ != null) {
				mc.f_91063_.m_109128_(DESATURATE_SHADER);
			}
		}
	}

	/** Активен ли ч/б glitch-режим. */
	public static boolean isGlitchActive() {
		return glitchVisualActive;
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null || mc.f_91063_ == null) {
			return;
		}
		// Leaving the circus resets every flag. The shader is only unloaded if glitch mode was on.
		if (!DigitalCircusDimension.LEVEL_KEY.equals(mc.f_91073_.m_46472_())) {
			if (glitchVisualActive) {
				mc.f_91063_.m_109086_();
			}
			glitchVisualActive = false;
			shaderRetryCooldown = 0;
			lastRecordedGameType = null;
			// Не держим камеру/блокировки вне цирка.
			cutsceneCameraActive = false;
			lockedTargetEntityId = -1;
			controlsLocked = false;
			requiemSoundDeadlineMillis = 0L;
		}

		tryPlayScheduledRequiemSound(mc);

		// The cooldown counts down once per tick. While m_109149_() stays null, the shader is
		// reloaded and the next attempt waits 10 ticks.
		if (glitchVisualActive) {
			if (shaderRetryCooldown > 0) {
				shaderRetryCooldown--;
			}
			if (mc.f_91063_.m_109149_() == null && shaderRetryCooldown <= 0) {
				// Шейдер не загружен — повторяем загрузку не чаще раза в 10 тиков.
				mc.f_91063_.m_109128_(DESATURATE_SHADER);
				shaderRetryCooldown = 10;
			}
			if (mc.f_91074_ != null && mc.f_91072_ != null
					&& DigitalCircusDimension.LEVEL_KEY.equals(mc.f_91073_.m_46472_())) {
				GameType now = mc.f_91072_.m_105295_();
				// A game type change, for example from survival to spectator, unloads and reloads
				// the shader so it comes back.
				if (lastRecordedGameType != null && lastRecordedGameType != now) {
					shaderRetryCooldown = 0;
					mc.f_91063_.m_109086_();
					mc.f_91063_.m_109128_(DESATURATE_SHADER);
					shaderRetryCooldown = 10;
				}
				lastRecordedGameType = now;
			} else {
				lastRecordedGameType = null;
			}
		}

		if (cutsceneCameraActive && mc.f_91074_ != null) {
			lockPlayerControls(mc);
		}
	}

	@SubscribeEvent
	public static void onRenderHand(RenderHandEvent event) {
		if (cutsceneCameraActive) {
			// Hides the hand for as long as the cutscene camera is active.
			event.setCanceled(true);
		}
	}

	private static void lockPlayerControls(Minecraft mc) {
		LocalPlayer p = mc.f_91074_;
		if (!controlsLocked) {
			lockX = p.m_20185_();
			lockY = p.m_20186_();
			lockZ = p.m_20189_();
			lockYaw = p.m_146908_();
			lockPitch = p.m_146909_();
			controlsLocked = true;
		}

		// If the target is missing or fails m_6084_(), the previous yaw and pitch are kept. For
		// example, a target straight ahead along +z gives atan2(0, dz), so yaw 0, while one along
		// +x gives yaw -90.
		if (lockedTargetEntityId >= 0 && mc.f_91073_ != null) {
			Entity target = mc.f_91073_.m_6815_(lockedTargetEntityId);
			if (target != null && target.m_6084_()) {
				Vec3 eye = p.m_146892_();
				// Точка прицела — на 78% высоты цели, а не макушка.
				Vec3 aim = target.m_20182_().m_82520_(0, target.m_20206_() * 0.78, 0);
				Vec3 d = aim.m_82546_(eye);
				double h = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
				lockYaw = (float) Mth.m_14175_(Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
				// Pitch is the negated angle of the height difference over the horizontal
				// distance. It is clamped to ±89.9 degrees so it never reaches vertical.
				lockPitch = (float) Mth.m_14008_(Math.toDegrees(-Math.atan2(d.f_82480_, h)), -89.9D, 89.9D);
			}
		}

		// Зафиксировать игрока — yaw/pitch на цель, движение обнулено.
		p.m_20334_(0.0D, 0.0D, 0.0D);
		// Every tick resets the position to the point recorded on the first lock, so any movement
		// from the last tick is undone.
		p.m_6034_(lockX, lockY, lockZ);
		p.m_146922_(lockYaw);
		p.m_146926_(lockPitch);
		// The same angles are also written to f_19859_ and f_19860_, so both pairs of fields
		// agree.
		p.f_19859_ = lockYaw;
		p.f_19860_ = lockPitch;

		// Two floats are zeroed and six flags cleared every tick, so nothing left in f_108618_
		// carries over to the next tick.
		if (p.f_108618_ != null) {
			p.f_108618_.f_108566_ = 0f;
			p.f_108618_.f_108567_ = 0f;
			p.f_108618_.f_108568_ = false;
			p.f_108618_.f_108569_ = false;
			p.f_108618_.f_108570_ = false;
			p.f_108618_.f_108571_ = false;
			p.f_108618_.f_108572_ = false;
			p.f_108618_.f_108573_ = false;
		}
	}

	@SubscribeEvent
	public static void onFogColor(ViewportEvent.ComputeFogColor event) {
		Minecraft mc = Minecraft.m_91087_();
		if (!glitchVisualActive || mc.f_91073_ == null
				|| !DigitalCircusDimension.LEVEL_KEY.equals(mc.f_91073_.m_46472_())) {
			return;
		}
		// Each channel becomes the average of all three. For example, (0.6, 0.3, 0.0) becomes 0.3
		// in every channel.
		float gray = (event.getRed() + event.getGreen() + event.getBlue()) / 3f;
		event.setRed(gray);
		event.setGreen(gray);
		event.setBlue(gray);
	}
}
