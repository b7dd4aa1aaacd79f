/*
 * Paints a colored glow over a stack drawn by class_332's method_51425, but only when
 * LorreVoClient.glowEnabled is on and the stack matches class_1802.field_8575. drawSmoothGlow
 * first lays four nested translucent squares around the 16-pixel area at x, y. It then draws
 * either a static wash of rings and bright bars or moving diagonal stripes, timed from the system
 * clock. Colors come from LorreVoClient.getGlowColor and are reshaped by withAlpha and
 * mixWithWhite.
 */
package com.lorrevo.mixin;

import com.lorrevo.LorreVoClient;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public class DrawContextMixin {

	/**
	 * Runs at TAIL, so everything here is drawn after, and over, what method_51425 itself drew.
	 */
	@Inject(method = "method_51425", at = @At("TAIL"))
	private void drawPlayerHeadGlow(
			class_1309 entity,
			class_1937 world,
			class_1799 stack,
			int x,
			int y,
			int seed,
			CallbackInfo ci
	) {
		if (!LorreVoClient.glowEnabled || !stack.method_31574(class_1802.field_8575)) {
			return;
		}

		// At runtime the mixin instance is the target object; the cast goes through Object because
		// the compiler sees the two classes as unrelated.
		class_332 context = (class_332) (Object) this;

		drawSmoothGlow(context, x, y, LorreVoClient.getGlowColor());
	}

	@SuppressWarnings("null")
	private static void drawSmoothGlow(class_332 context, int x, int y, int color) {
		// The squares step in one pixel per side while alpha rises from 24 to 132, so the fringe
		// fades outward.
		context.method_73198(x - 4, y - 4, 24, 24, withAlpha(color, 24));
		context.method_73198(x - 3, y - 3, 22, 22, withAlpha(color, 46));
		context.method_73198(x - 2, y - 2, 20, 20, withAlpha(color, 82));
		context.method_73198(x - 1, y - 1, 18, 18, withAlpha(color, 132));

		int shine = mixWithWhite(color, 0.45F);

		if (!LorreVoClient.animatedGlow) {
			drawStillColorWash(context, x, y, shine);
			return;
		}

		// Advances once every 80 ms through 0 to 11 and wraps every 960 ms; at 1000 ms it is 12 %
		// 12 = 0.
		int tickOffset = (int) ((System.currentTimeMillis() / 80L) % 12L);
		// band takes the values -18, -9, 0, 9 and 18; each pass draws a light diagonal plus a
		// dimmer base-colored one a pixel beside it.
		for (int band = -18; band < 22; band += 9) {
			drawDiagonalBand(context, x, y, band + tickOffset, withAlpha(shine, 92));
			drawDiagonalBand(context, x, y, band + tickOffset + 1, withAlpha(color, 56));
		}
	}

	private static void drawStillColorWash(class_332 context, int x, int y, int color) {
		int bright = mixWithWhite(color, 0.65F);

		drawRectRing(context, x - 5, y - 5, 26, withAlpha(color, 20));
		drawRectRing(context, x - 4, y - 4, 24, withAlpha(color, 34));
		drawRectRing(context, x - 3, y - 3, 22, withAlpha(color, 54));
		drawRectRing(context, x - 2, y - 2, 20, withAlpha(color, 78));

		context.method_25294(x - 3, y - 2, x + 19, y, withAlpha(bright, 150));
		context.method_25294(x - 3, y + 16, x + 19, y + 18, withAlpha(bright, 150));
		context.method_25294(x - 2, y - 3, x, y + 19, withAlpha(bright, 150));
		context.method_25294(x + 16, y - 3, x + 18, y + 19, withAlpha(bright, 150));

		drawRectRing(context, x, y, 16, withAlpha(color, 58));
		drawRectRing(context, x + 2, y + 2, 12, withAlpha(color, 34));
		drawRectRing(context, x + 4, y + 4, 8, withAlpha(color, 18));

		context.method_25294(x + 6, y + 6, x + 10, y + 10, withAlpha(color, 6));
	}

	private static void drawRectRing(class_332 context, int x, int y, int size, int color) {
		int maxX = x + size;
		int maxY = y + size;

		// The side strips span y+1 to maxY-1 so each corner pixel is filled once; overlapping
		// strips would stack the translucent color twice there.
		context.method_25294(x, y, maxX, y + 1, color);
		context.method_25294(x, maxY - 1, maxX, maxY, color);
		context.method_25294(x, y + 1, x + 1, maxY - 1, color);
		context.method_25294(maxX - 1, y + 1, maxX, maxY - 1, color);
	}

	@SuppressWarnings("null")
	private static void drawDiagonalBand(class_332 context, int x, int y, int offset, int color) {
		for (int px = 0; px < 16; px++) {
			// Pixels lie on py = px - offset, clipped to 0..15; offset 3 draws (3,0) through
			// (15,12), and an offset of 16 or more, or -16 or less, draws nothing.
			int py = px - offset;
			if (py < 0 || py >= 16) {
				continue;
			}

			context.method_25294(x + px, y + py, x + px + 1, y + py + 1, color);
		}
	}

	private static int withAlpha(int color, int alpha) {
		// Keeps the RGB bits and replaces the top byte, so withAlpha(0x12345678, 24) gives
		// 0x18345678; only alpha's low eight bits survive the shift.
		return (color & 0x00FFFFFF) | (alpha << 24);
	}

	private static int mixWithWhite(int color, float amount) {
		int red = (color >> 16) & 0xFF;
		int green = (color >> 8) & 0xFF;
		int blue = color & 0xFF;

		// Each channel moves the given fraction toward 255: red 64 at 0.45 gains round(191 * 0.45)
		// = 86 and ends at 150, and the result is opaque.
		red += Math.round((255 - red) * amount);
		green += Math.round((255 - green) * amount);
		blue += Math.round((255 - blue) * amount);

		return 0xFF000000 | (red << 16) | (green << 8) | blue;
	}
}
