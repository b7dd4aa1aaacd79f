/*
 * Settings screen with two modes that share one instance. Normal mode stacks toggle buttons, an
 * entry into edit mode, three color channel sliders and Done in a centered column, plus a color
 * swatch and a live counter preview. Edit mode shows only a size slider and Done Moving, and lets
 * the primary button drag the counter preview. editingHeadCounter decides which widget set
 * method_25426 builds, and both mode switches set it before calling method_41843. Every setting is
 * written straight into LorreVoClient's statics, which the HUD reads on its next frame.
 */
package com.lorrevo;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class GlowSettingsScreen extends class_437 {
    /**
     * Height of the normal-mode block from its top to the bottom of Done: 20 for the title, four
     * 25-pixel button steps, three 23-pixel slider steps and a final 20-pixel button (20 + 100 +
     * 69 + 20 = 209). Used to center the block vertically.
     */
    private static final int TOTAL_HEIGHT = 209;

    /**
     * Screen handed in by the opener and restored on close. LorreVoClient passes whatever
     * field_1755 held, which can be null.
     */
    private final class_437 parent;
    /**
     * editingHeadCounter picks the mode. draggingHeadCounter is only set in edit mode, from a
     * primary press on the preview until the matching release.
     */
    private boolean editingHeadCounter;
    private boolean draggingHeadCounter;

    public GlowSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Glow Player Heads"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        if (editingHeadCounter) {
            int centerX = this.field_22789 / 2;
            // Edit controls sit at the bottom: with height 240, the slider is at y 180 and Done
            // Moving at 210.
            int bottom = this.field_22790 - 30;

            this.method_37063(new ScaleSlider(centerX - 80, bottom - 30, 160));
            this.method_37063(
                    class_4185.method_46430(
                                    class_2561.method_43470("Done Moving"),
                                    button -> {
                                        // Both flags are reset before the rebuild, so the normal
                                        // layout comes back with no drag in progress.
                                        editingHeadCounter = false;
                                        draggingHeadCounter = false;
                                        this.method_41843();
                                    }
                            )
                            .method_46434(centerX - 80, bottom, 160, 20)
                            .method_46431()
            );
            return;
        }

        int centerX = this.field_22789 / 2;
        // blockTop centers TOTAL_HEIGHT on screen but never goes above 4. With height 240 it is
        // 15, so the first button sits at 35 and Done at 204.
        int blockTop = Math.max(4, (this.field_22790 - TOTAL_HEIGHT) / 2);
        int y = blockTop + 20;

        this.method_37063(
                class_4185.method_46430(
                                toggleText(),
                                button -> {
                                    // Each toggle flips the shared static and then re-reads it for
                                    // the label, so the text matches the stored value.
                                    LorreVoClient.glowEnabled =
                                            !LorreVoClient.glowEnabled;
                                    button.method_25355(toggleText());
                                }
                        ).method_46434(centerX - 80, y, 160, 20)
                        .method_46431()
        );

        y += 25;
        this.method_37063(
                class_4185.method_46430(
                                animationText(),
                                button -> {
                                    LorreVoClient.animatedGlow =
                                            !LorreVoClient.animatedGlow;
                                    button.method_25355(animationText());
                                }
                        ).method_46434(centerX - 80, y, 160, 20)
                        .method_46431()
        );

        y += 25;
        this.method_37063(
                class_4185.method_46430(
                                counterText(),
                                button -> {
                                    LorreVoClient.headCounterEnabled =
                                            !LorreVoClient.headCounterEnabled;
                                    button.method_25355(counterText());
                                }
                        ).method_46434(centerX - 80, y, 160, 20)
                        .method_46431()
        );

        y += 25;
        this.method_37063(
                class_4185.method_46430(
                                editText(),
                                button -> beginHeadCounterEdit()
                        ).method_46434(centerX - 80, y, 160, 20)
                        .method_46431()
        );

        y += 25;
        // The last argument is the channel's bit shift inside the ARGB color: 16, 8 and 0.
        this.method_37063(new ColorSlider(centerX - 80, y, "Red", 16));

        // Sliders step by 23 rather than 25, which TOTAL_HEIGHT accounts for.
        y += 23;
        this.method_37063(new ColorSlider(centerX - 80, y, "Green", 8));

        y += 23;
        this.method_37063(new ColorSlider(centerX - 80, y, "Blue", 0));

        y += 23;
        this.method_37063(
                class_4185.method_46430(
                                class_2561.method_43470("Done"),
                                button -> this.method_25419()
                        ).method_46434(centerX - 80, y, 160, 20)
                        .method_46431()
        );
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // In edit mode only the editor view and the widgets are painted, and the title, swatch and
        // normal preview are skipped.
        if (editingHeadCounter) {
            renderHeadCounterEditor(context, mouseX, mouseY);
            // While dragging, a translucent strip is painted after the widgets. It covers the
            // slider, which starts at exactly height - 60, and Done Moving.
            if (draggingHeadCounter) {
                super.method_25394(context, mouseX, mouseY, deltaTicks);
                int stripY = this.field_22790 - 60;
                context.method_25294(0, stripY, this.field_22789, this.field_22790, 0xCC000000);
            } else {
                super.method_25394(context, mouseX, mouseY, deltaTicks);
            }
            return;
        }

        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0000000);

        // Recomputes the same first-button y as method_25426 so the title lands 14 pixels above
        // it.
        int firstButtonY = Math.max(4, (this.field_22790 - TOTAL_HEIGHT) / 2) + 20;
        context.method_27534(
                this.field_22793,
                this.field_22785,
                this.field_22789 / 2,
                firstButtonY - 14,
                0xFFFFFFFF
        );

        int color = LorreVoClient.getGlowColor();
        // The swatch sits 14 pixels right of the 160-wide column, which ends at center + 80. It is
        // a 24-pixel black square with the color inset by 2.
        int swatchX = this.field_22789 / 2 + 94;
        int swatchY = this.field_22790 / 2 - 8;

        context.method_25294(swatchX, swatchY, swatchX + 24, swatchY + 24, 0xFF000000);
        context.method_25294(
                swatchX + 2,
                swatchY + 2,
                swatchX + 22,
                swatchY + 22,
                color
        );

        // The preview uses the same draw call and stored position as the HUD, so position and
        // color changes show here at once.
        if (LorreVoClient.headCounterEnabled) {
            int count = this.field_22787 == null
                    ? 0
                    : GlowHeadCounterHud.countPlayerHeads(this.field_22787);
            GlowHeadCounterHud.draw(context, getHeadCounterX(), getHeadCounterY(), count);
        }

        // Widgets are painted last so they sit above the backdrop and preview.
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        // A press only starts a drag in edit mode, when method_74245() is 0 and the point is over
        // the preview. The first move snaps the preview's center to the cursor. Any other press
        // goes to the default handling.
        if (editingHeadCounter
                && click.method_74245() == 0
                && isOverHeadCounter(click.comp_4798(), click.comp_4799())) {
            draggingHeadCounter = true;
            moveHeadCounter(click.comp_4798(), click.comp_4799());
            return true;
        }

        return super.method_25402(click, doubleClick);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        // Each drag event with method_74245() at 0 moves the preview while dragging. The event is
        // consumed, so the default handling does not also receive it.
        if (draggingHeadCounter && click.method_74245() == 0) {
            moveHeadCounter(click.comp_4798(), click.comp_4799());
            return true;
        }

        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Ends the drag on release and consumes the event. Releases when not dragging go to the
        // default handling.
        if (click.method_74245() == 0 && draggingHeadCounter) {
            draggingHeadCounter = false;
            return true;
        }

        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        // Closing hands the stored parent to method_1507. With no client, nothing happens.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    /**
     * The label helpers read the statics at call time, and the button callbacks call them again
     * after a change to refresh the text.
     */
    private static class_2561 toggleText() {
        return class_2561.method_43470(
                "Glow: " + (LorreVoClient.glowEnabled ? "On" : "Off")
        );
    }

    private static class_2561 animationText() {
        return class_2561.method_43470(
                "Style: " + (LorreVoClient.animatedGlow ? "Moving" : "Still")
        );
    }

    private static class_2561 counterText() {
        return class_2561.method_43470(
                "Head Counter: "
                        + (LorreVoClient.headCounterEnabled ? "On" : "Off")
        );
    }

    private class_2561 editText() {
        return class_2561.method_43470(
                "Move/Edit: " + (editingHeadCounter ? "On" : "Off")
        );
    }

    /**
     * Enters edit mode with the drag flag cleared, so only a later press on the preview can begin
     * a drag.
     */
    private void beginHeadCounterEdit() {
        editingHeadCounter = true;
        draggingHeadCounter = false;
        this.method_41843();
    }

    private void renderHeadCounterEditor(class_332 context, int mouseX, int mouseY) {
        // Same dimmed backdrop as normal mode. The hint line is hidden while dragging.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0000000);
        if (!draggingHeadCounter) {
            context.method_27534(
                    this.field_22793,
                    class_2561.method_43470("Drag to move  |  Use slider to resize"),
                    this.field_22789 / 2,
                    12,
                    0xFFAAAAAA
            );
        }

        // The count is recomputed every frame, and shows 0 when there is no client.
        int count = this.field_22787 == null
                ? 0
                : GlowHeadCounterHud.countPlayerHeads(this.field_22787);
        int x = getHeadCounterX();
        int y = getHeadCounterY();
        int size = LorreVoClient.getScaledHudSize();

        GlowHeadCounterHud.draw(context, x, y, count);

        // The outline sits 2 pixels outside the badge and turns opaque while hovering or dragging.
        // It stays bright even when clamping at a screen edge leaves the cursor off the badge.
        boolean hovering = draggingHeadCounter || isOverHeadCounter(mouseX, mouseY);
        int borderColor = hovering ? 0xFFFFFFFF : 0xAAFFFFFF;
        drawOutline(context, x - 2, y - 2, size + 4, borderColor);
    }

    private boolean isOverHeadCounter(double mouseX, double mouseY) {
        int x = getHeadCounterX();
        int y = getHeadCounterY();
        int size = LorreVoClient.getScaledHudSize();
        // Hit test on a half-open box: x + size - 1 still counts, x + size does not.
        return mouseX >= x && mouseX < x + size && mouseY >= y && mouseY < y + size;
    }

    private void moveHeadCounter(double mouseX, double mouseY) {
        int size = LorreVoClient.getScaledHudSize();
        // Centers the badge on the cursor and clamps it on screen. With width 320 and size 24, a
        // cursor at 10 gives -2, clamped to 0, and a cursor at 310 gives 298, clamped to 296. The
        // result is stored as ratios, not pixels.
        int x = clamp((int) Math.round(mouseX) - size / 2, 0, this.field_22789 - size);
        int y = clamp((int) Math.round(mouseY) - size / 2, 0, this.field_22790 - size);
        LorreVoClient.setHeadHudPosition(x, y, this.field_22789, this.field_22790);
    }

    /**
     * Position comes from LorreVoClient's ratios applied to this screen's size, the same
     * calculation the HUD uses.
     */
    private int getHeadCounterX() {
        return LorreVoClient.getHeadHudX(this.field_22789);
    }

    private int getHeadCounterY() {
        return LorreVoClient.getHeadHudY(this.field_22790);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Same four-strip outline as the HUD's private drawRing.
     */
    private static void drawOutline(
            class_332 context,
            int x,
            int y,
            int size,
            int color
    ) {
        context.method_25294(x, y, x + size, y + 1, color);
        context.method_25294(x, y + size - 1, x + size, y + size, color);
        context.method_25294(x, y + 1, x + 1, y + size - 1, color);
        context.method_25294(x + size - 1, y + 1, x + size, y + size - 1, color);
    }

    /**
     * Slider bound to one byte of the shared glow color, chosen by shift.
     */
    private static class ColorSlider extends class_357 {

        private final String label;
        private final int shift;

        ColorSlider(
                int x,
                int y,
                String label,
                int shift
        ) {
            // The start position is the current channel value over 255, and the text starts empty.
            super(
                    x,
                    y,
                    160,
                    20,
                    class_2561.method_43473(),
                    getChannel(shift) / 255.0
            );

            this.label = label;
            this.shift = shift;
            // The label can only be built once label and shift are set, which happens after super
            // returns.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(
                    class_2561.method_43470(
                            label + ": " + getChannel(shift)
                    )
            );
        }

        @Override
        protected void method_25344() {
            // Writes the slider position back as a channel value, so 0.5 becomes round(127.5) =
            // 128. setGlowChannel clamps it to 0..255 and keeps alpha opaque.
            LorreVoClient.setGlowChannel(
                    shift,
                    (int) Math.round(field_22753 * 255.0)
            );

            method_25346();
        }

        /**
         * Reads the live color each time, so the label reflects the stored channel.
         */
        private static int getChannel(int shift) {
            return (LorreVoClient.getGlowColor() >> shift) & 0xFF;
        }
    }

    /**
     * Maps a 0..1 slider position linearly onto counter scales from 0.5 to 2.0, the same range
     * setHeadHudScale clamps to.
     */
    private static class ScaleSlider extends class_357 {
        private static final double MIN_SCALE = 0.5;
        private static final double MAX_SCALE = 2.0;

        ScaleSlider(int x, int y, int width) {
            // The start position is the inverse mapping: scale 1.0 gives (1.0 - 0.5) / 1.5 = 1/3.
            super(
                    x,
                    y,
                    width,
                    20,
                    class_2561.method_43473(),
                    (LorreVoClient.getHeadHudScale() - MIN_SCALE)
                            / (MAX_SCALE - MIN_SCALE)
            );
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            // The label shows the scale as a rounded percentage, so 1/3 reads 100% and the ends
            // read 50% and 200%.
            double scale = MIN_SCALE + field_22753 * (MAX_SCALE - MIN_SCALE);
            int pct = (int) Math.round(scale * 100.0);
            method_25355(class_2561.method_43470("Size: " + pct + "%"));
        }

        @Override
        protected void method_25344() {
            // A new scale changes the badge size and so the free space the stored ratios apply to.
            // The badge's pixel position may shift while its ratio stays the same.
            double scale = MIN_SCALE + field_22753 * (MAX_SCALE - MIN_SCALE);
            LorreVoClient.setHeadHudScale(scale);
            method_25346();
        }
    }
}
