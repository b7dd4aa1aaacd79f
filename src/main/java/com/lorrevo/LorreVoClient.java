/*
 * Client entry point. It registers a key binding, a tick handler that opens or closes the settings
 * screen on each press, and a HUD element that draws the head counter after the hotbar. It also
 * holds the settings as static state shared with GlowHeadCounterHud and GlowSettingsScreen. The
 * counter position is stored as fractions of the free space rather than as pixels, and
 * getHeadHudX, getHeadHudY and setHeadHudPosition convert between the two for a given screen size.
 */
package com.lorrevo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LorreVoClient implements ClientModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("glow-player-heads");

	public static boolean glowEnabled = true;
	public static boolean animatedGlow = true;
	public static boolean headCounterEnabled = true;
	/**
	 * Fractions, in 0..1, of the space left after subtracting the badge size.
	 */
	private static double headHudXRatio = 0.025;
	private static double headHudYRatio = 0.035;
	private static double headHudScale = 1.0;
	/**
	 * ARGB glow color. setGlowChannel always keeps the top byte at 0xFF.
	 */
	private static int glowColor = 0xFF55FFFF;

	private static class_304 toggleKey;

	@Override
	public void onInitializeClient() {

		toggleKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.glow-player-heads.toggle",
						class_3675.class_307.field_1668,
						71, // G
						class_304.class_11900.field_62556
				)
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Drains every press queued since the last tick. Each press toggles, so two presses in
			// one tick open and then close the screen.
			while (toggleKey.method_1436()) {

				if (client.field_1755 instanceof GlowSettingsScreen) {
					client.method_1507(null);
					continue;
				}

				// The current screen becomes the parent that closing returns to.
				client.method_1507(new GlowSettingsScreen(client.field_1755));
			}
		});

		HudElementRegistry.attachElementAfter(
				VanillaHudElements.HOTBAR,
				class_2960.method_60655("glow-player-heads", "head_counter"),
				GlowHeadCounterHud::render
		);

		LOGGER.info("Glow Player Heads loaded! Default keybind: G");
	}

	public static int getGlowColor() {
		return glowColor;
	}

	public static void setGlowChannel(int shift, int value) {
		int clamped = Math.max(0, Math.min(255, value));
		// Clears the target byte and inserts the clamped value: shift 8 with -5 turns 0xFF55FFFF
		// into 0xFF5500FF.
		glowColor = (glowColor & ~(0xFF << shift)) | (clamped << shift);
		glowColor |= 0xFF000000;
	}

	public static double getHeadHudScale() {
		return headHudScale;
	}

	public static void setHeadHudScale(double scale) {
		headHudScale = clamp(scale, 0.5, 2.0);
	}

	public static int getScaledHudSize() {
		// Floored at 1 so the badge never has zero size. Scale 0.5 gives 12 and 2.0 gives 48.
		return Math.max(1, (int) Math.round(GlowHeadCounterHud.BASE_SIZE * headHudScale));
	}

	public static int getHeadHudX(int screenWidth) {
		int size = getScaledHudSize();
		int max = Math.max(0, screenWidth - size);
		// Example: width 320 and size 24 leave 296 free, and ratio 0.025 gives round(7.4) = 7.
		return clamp((int) Math.round(max * headHudXRatio), 0, max);
	}

	public static int getHeadHudY(int screenHeight) {
		int size = getScaledHudSize();
		int max = Math.max(0, screenHeight - size);
		return clamp((int) Math.round(max * headHudYRatio), 0, max);
	}

	public static void setHeadHudPosition(int x, int y, int screenWidth, int screenHeight) {
		int size = getScaledHudSize();
		int maxX = Math.max(0, screenWidth - size);
		int maxY = Math.max(0, screenHeight - size);
		// A zero free span would divide by zero, so the ratio is set to 0 instead.
		headHudXRatio = maxX == 0 ? 0.0 : clamp((double) x / maxX, 0.0, 1.0);
		headHudYRatio = maxY == 0 ? 0.0 : clamp((double) y / maxY, 0.0, 1.0);
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
