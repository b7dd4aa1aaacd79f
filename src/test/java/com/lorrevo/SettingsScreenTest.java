/*
 * Drives the settings screen through key, click, drag and release input. Key 71 opens the screen,
 * and each switch is clicked at the spot where its label text is drawn. Sliders set the glow
 * colour channels and the counter's size. In edit mode the counter itself is dragged, and its
 * place is read back on the 427 by 240 screen.
 */
package com.lorrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class SettingsScreenTest extends StandInGame {
    /**
     * This is 133. Clicks at +4, +80 and +156 give a slider's bottom, its middle and its top in
     * the tests below.
     */
    private static final int SLIDER_LEFT = 427 / 2 - 80;

    private final class_437 parent = new class_437(class_2561.method_43470("Parent")) {
    };

    @Test
    void gOpensTheSettingsOverTheOpenScreenAndGClosesThem() {
        client.method_1507(parent);
        client.input("key 71");
        assertInstanceOf(GlowSettingsScreen.class, client.field_1755);
        client.input("key 71");
        // A second G leaves no screen open instead of going back to the parent. Only Done returns
        // to the parent.
        assertNull(client.field_1755);
    }

    @Test
    void glowSwitchFlips() {
        flips("Glow: On", "Glow: Off", () -> LorreVoClient.glowEnabled);
    }

    @Test
    void styleSwitchFlips() {
        flips("Style: Moving", "Style: Still", () -> LorreVoClient.animatedGlow);
    }

    @Test
    void headCounterSwitchFlipsAndHidesThePreview() {
        flips("Head Counter: On", "Head Counter: Off", () -> LorreVoClient.headCounterEnabled);
        click("Head Counter: On");
        assertTrue(frame().stream().noneMatch(drawn -> drawn.endsWith("#70000000")));
    }

    /**
     * Each switch starts on. textAt throws when the label is missing, so it also checks that the
     * label changed.
     */
    private void flips(String on, String off, BooleanSupplier flag) {
        client.input("key 71");
        click(on);
        assertFalse(flag.getAsBoolean());
        textAt(off);
        click(off);
        assertTrue(flag.getAsBoolean());
        textAt(on);
    }

    @Test
    void colourSliderSetsItsChannelOnClickAndDrag() {
        client.input("key 71");
        // Red starts at 85 (0x55) after the reset.
        int y = textAt("Red: 85")[1];
        client.input("click " + (SLIDER_LEFT + 4) + " " + y);
        assertEquals(0xFF00FFFF, LorreVoClient.getGlowColor());
        client.input("drag " + (SLIDER_LEFT + 80) + " " + y);
        client.input("release " + (SLIDER_LEFT + 80) + " " + y);
        // The middle of the slider gives 128 (0x80), with green and blue still 0xFF.
        assertEquals(0xFF80FFFF, LorreVoClient.getGlowColor());
        textAt("Red: 128");
        assertTrue(frame().contains("fill 309,114 329,134 #FF80FFFF"));
    }

    @Test
    void colourChannelIsKeptIn0To255() {
        LorreVoClient.setGlowChannel(16, 300);
        LorreVoClient.setGlowChannel(8, -20);
        // 300 clamps to 255 for red and -20 clamps to 0 for green, while blue stays 0xFF, which
        // gives 0xFFFF00FF.
        assertEquals(0xFFFF00FF, LorreVoClient.getGlowColor());
    }

    @Test
    void editLayoutMovesAndResizesTheCounter() {
        client.input("key 71");
        click("Move/Edit: Off");
        textAt("Drag to move  |  Use slider to resize");
        int x = LorreVoClient.getHeadHudX(427);
        int y = LorreVoClient.getHeadHudY(240);
        // In edit mode a one-unit strip from x-2 to x+26 sits just above the 24-unit counter.
        assertTrue(frame().contains("fill " + (x - 2) + "," + (y - 2) + " " + (x + 26) + "," + (y - 1) + " #AAFFFFFF"));

        drag(x + 12, y + 12, 200, 100);
        // The grab point, 12 in from the corner, is kept: 200-12=188 and 100-12=88.
        assertEquals(188, LorreVoClient.getHeadHudX(427));
        assertEquals(88, LorreVoClient.getHeadHudY(240));

        client.input("click " + (SLIDER_LEFT + 156) + " " + textAt("Size: 100%")[1]);
        assertEquals(2.0, LorreVoClient.getHeadHudScale());
        textAt("Size: 200%");

        click("Done Moving");
        textAt("Glow: On");
    }

    @Test
    void counterStaysInsideTheScreenWhenDraggedOffAndResized() {
        client.input("key 71");
        click("Move/Edit: Off");
        int x = LorreVoClient.getHeadHudX(427);
        int y = LorreVoClient.getHeadHudY(240);
        drag(x + 12, y + 12, -50, -50);
        assertEquals(0, LorreVoClient.getHeadHudX(427));
        drag(12, 12, 1000, 1000);
        // This is clamped so that the 24-unit counter stays on screen: 427-24=403 and 240-24=216.
        assertEquals(427 - 24, LorreVoClient.getHeadHudX(427));
        assertEquals(240 - 24, LorreVoClient.getHeadHudY(240));

        client.input("click " + (SLIDER_LEFT + 156) + " " + textAt("Size: 100%")[1]);
        // At 200% the counter is 48 units, so it is pulled back in to 379 and 192.
        assertEquals(427 - 48, LorreVoClient.getHeadHudX(427));
        assertEquals(240 - 48, LorreVoClient.getHeadHudY(240));
    }

    private static void drag(int fromX, int fromY, int toX, int toY) {
        client.input("click " + fromX + " " + fromY);
        client.input("drag " + toX + " " + toY);
        client.input("release " + toX + " " + toY);
    }

    @Test
    void doneReturnsToTheParentScreen() {
        client.method_1507(parent);
        client.input("key 71");
        click("Done");
        assertSame(parent, client.field_1755);
    }
}
