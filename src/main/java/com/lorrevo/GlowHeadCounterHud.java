/*
 * Draws a square badge that shows how many items matching HEAD_ICON's item the local player's
 * inventory holds, summed by stack size. render is the HUD entry point. It checks the settings in
 * LorreVoClient, turns the stored position ratios into pixels for the current window, and passes
 * the count to draw. draw builds the badge from nested rings and fills, then adds the scaled icon
 * and the centered count. GlowSettingsScreen calls draw and countPlayerHeads directly to show a
 * preview. Size, scale and position all come from LorreVoClient's shared static settings.
 */
package com.lorrevo;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class GlowHeadCounterHud {
    /**
     * Side length in pixels at scale 1.0. LorreVoClient.getScaledHudSize multiplies it by the
     * scale, giving 24 at 1.0 and 48 at 2.0.
     */
    public static final int BASE_SIZE = 24;

    /**
     * One shared stack, built once at class load and used only as the icon drawn inside the badge.
     */
    private static final class_1799 HEAD_ICON = new class_1799(class_1802.field_8575);

    private GlowHeadCounterHud() {
    }

    public static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Draws nothing when the counter is switched off, when field_1724 is null, when
        // field_1690.field_1842 is set, or when field_1755 holds a screen. countPlayerHeads
        // repeats the null check for callers that skip this one.
        if (!LorreVoClient.headCounterEnabled || client.field_1724 == null || client.field_1690.field_1842 || client.field_1755 != null) {
            return;
        }

        // Position is resolved from the scaled window size on every frame, so a resized window
        // keeps the badge at the same fraction of the free space.
        int scaledWidth = client.method_22683().method_4486();
        int scaledHeight = client.method_22683().method_4502();

        int x = LorreVoClient.getHeadHudX(scaledWidth);
        int y = LorreVoClient.getHeadHudY(scaledHeight);

        draw(context, x, y, countPlayerHeads(client));
    }

    /**
     * Takes any position and count, and the settings preview passes its own. Layers are painted
     * back to front, so each later fill covers the middle of the earlier ones.
     */
    public static void draw(class_332 context, int x, int y, int count) {
        class_310 client = class_310.method_1551();
        int size = LorreVoClient.getScaledHudSize();
        double scale = LorreVoClient.getHeadHudScale();
        int countColor = getCountColor(count);
        // A count of 0 swaps the ring color for a fixed one, while the number itself still uses
        // the zero tier from getCountColor.
        int glowColor = count == 0 ? 0xFF6B6B6B : countColor;

        // Drop shadow offset 3 pixels down and right, then three nested rings one pixel apart
        // (dark outer, translucent count-colored, dark inner), then an inner panel inset by 4.
        context.method_25294(x + 3, y + 3, x + size - 1, y + size - 1, 0x70000000);
        drawRing(context, x, y, size, 0xCC111111);
        drawRing(context, x + 1, y + 1, size - 2, withAlpha(glowColor, 170));
        drawRing(context, x + 2, y + 2, size - 4, 0xAA000000);
        context.method_25294(x + 4, y + 4, x + size - 4, y + size - 4, 0xAA202020);

        // The icon inset grows with scale but never drops below 4. At scale 1.0 it is 4, leaving
        // 16 pixels and an iconScale of 1.0. At 2.0 it is 8, with a 32-pixel icon and scale 2.0.
        // At 0.5 the size of 12 leaves a 4-pixel icon scaled by 0.25.
        int iconOffset = Math.max(4, (int) Math.round(4.0 * scale));
        int iconX = x + iconOffset;
        int iconY = y + iconOffset;
        int iconSize = size - iconOffset * 2;
        float iconScale = iconSize / 16.0f;

        // The matrix is scaled, so the target position is divided by iconScale to land at iconX,
        // iconY on screen. Push and pop keep this scaling from reaching the text or later HUD
        // draws.
        context.method_51448().pushMatrix();
        context.method_51448().scale(iconScale, iconScale);
        int drawX = Math.round(iconX / iconScale);
        int drawY = Math.round(iconY / iconScale);
        context.method_51427(HEAD_ICON, drawX, drawY);
        context.method_51448().popMatrix();

        String text = Integer.toString(count);
        int textWidth = client.field_1772.method_1727(text);
        // Text is 75 percent of the HUD scale, floored at 0.5, so at scale 1.0 it is 0.75.
        float textScale = (float) Math.max(0.5, scale * 0.75);
        context.method_51448().pushMatrix();
        context.method_51448().scale(textScale, textScale);
        // Centering is worked out in screen pixels, treating the text as textWidth*textScale wide
        // and 8*textScale tall, then divided by textScale for the scaled matrix. For size 24,
        // width 6 and scale 0.75 the left edge is x + 9.75, drawn at round((x + 9.75) / 0.75).
        int textX = (int) Math.round((x + (size - textWidth * textScale) / 2.0) / textScale);
        int textY = (int) Math.round((y + (size - 8.0f * textScale) / 2.0) / textScale);
        context.method_25303(client.field_1772, text, textX, textY, countColor);
        context.method_51448().popMatrix();
    }

    /**
     * Walks every slot index from 0 up to method_5439() and adds the size of each stack matching
     * the head item, so several partial stacks are summed. Returns 0 when there is no player.
     */
    public static int countPlayerHeads(class_310 client) {
        if (client.field_1724 == null) {
            return 0;
        }

        int total = 0;
        for (int slot = 0; slot < client.field_1724.method_31548().method_5439(); slot++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(slot);

            if (stack.method_31574(class_1802.field_8575)) {
                total += stack.method_7947();
            }
        }

        return total;
    }

    /**
     * Four tiers, each with its own color: 5 or more, 3 to 4, 1 to 2, and anything below 1.
     */
    private static int getCountColor(int count) {
        if (count >= 5) {
            return 0xFF55FF55;
        }
        if (count >= 3) {
            return 0xFFFFFF55;
        }
        if (count >= 1) {
            return 0xFFFF5555;
        }
        return 0xFFAAAAAA;
    }

    /**
     * Outlines a size-by-size square with four one-pixel strips. The side strips start at y + 1
     * and stop before the last row, so corners are not painted twice, which would stack
     * translucent colors.
     */
    private static void drawRing(class_332 context, int x, int y, int size, int color) {
        context.method_25294(x, y, x + size, y + 1, color);
        context.method_25294(x, y + size - 1, x + size, y + size, color);
        context.method_25294(x, y + 1, x + 1, y + size - 1, color);
        context.method_25294(x + size - 1, y + 1, x + size, y + size - 1, color);
    }

    /**
     * Replaces the top byte of an ARGB int and keeps the color bits, so withAlpha(0xFF6B6B6B, 170)
     * gives 0xAA6B6B6B.
     */
    private static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
