/*
 * Checks the glow the mod puts on player heads. Rings are drawn around hotbar slots that hold a
 * head, in a moving or still style. A head's item render state also gets a glint and full light.
 * Item layers show in the frame as item-layer lines, with their light printed as block/sky.
 */
package com.lorrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_811;
import org.junit.jupiter.api.Test;

class PlayerHeadGlowTest extends StandInGame {
    /**
     * Its own class_1792 instance, so it never matches class_1802.field_8575 by identity.
     */
    private static final class_1799 STONE = new class_1799(new class_1792("stone"));

    @Test
    void hotbarHeadGetsRingsWithMovingBands() throws InterruptedException {
        client.input("give 1");
        List<String> first = frame();
        // #1855FFFF is the reset glow colour 0x55FFFF at a low alpha, ringing the first hotbar
        // slot, where give 1 puts the head.
        assertTrue(first.contains("outline 121,217 145,241 #1855FFFF"));
        // The bands move with real time, so the band lines must differ 100 ms later.
        Thread.sleep(100);
        assertNotEquals(bands(first), bands(frame()));
    }

    @Test
    void stillStyleDrawsTheStillWash() {
        LorreVoClient.animatedGlow = false;
        client.input("give 1");
        List<String> frame = frame();
        assertTrue(frame.contains("fill 131,227 135,231 #06A2FFFF"));
        assertEquals(List.of(), bands(frame));
    }

    private static List<String> bands(List<String> frame) {
        return frame.stream().filter(drawn -> drawn.endsWith("#5CA2FFFF")).toList();
    }

    @Test
    void noRingsForOtherItemsOrWithGlowOff() {
        LorreVoClient.headCounterEnabled = false;
        client.field_1724.method_31548().setStack(0, STONE);
        assertTrue(frame().stream().noneMatch(drawn -> drawn.startsWith("outline")));
        LorreVoClient.glowEnabled = false;
        // Slot 0 still holds stone, so this head goes to slot 1.
        client.input("give 1");
        assertTrue(frame().stream().noneMatch(drawn -> drawn.startsWith("outline")));
    }

    @Test
    void headStateFromEachUpdateRendersWithGlintAndFullBright() {
        class_10442 models = client.itemModelManager;
        class_1799 head = new class_1799(class_1802.field_8575);
        // Each of the four update methods must leave the head with a standard glint and full
        // light.
        List<Consumer<class_10444>> updates = List.of(
                state -> models.method_65597(state, head, class_811.GUI, client.field_1724),
                state -> models.method_65595(state, head, class_811.GUI, client.field_1724),
                state -> models.method_65598(state, head, class_811.GUI, client.world, null, 0),
                state -> models.method_65596(state, head, class_811.GUI, client.world, null, 0));
        for (Consumer<class_10444> update : updates) {
            class_10444 state = new class_10444();
            update.accept(state);
            List<String> rendered = new ArrayList<>();
            // The world's light prints as 0/8 (see the glow-off case below), so 15/15 shows that
            // the light was replaced.
            state.method_65604(new class_4587(), new class_11659(rendered), client.world.lightAtPlayer, 0, 0);
            assertEquals(List.of("item-layer player_head glint=standard light=15/15"), rendered);
        }
    }

    @Test
    void heldHeadKeepsItsLightWithGlowOffAndAReusedStateIsLeftAlone() {
        client.input("give 1");
        LorreVoClient.glowEnabled = false;
        assertEquals("item-layer player_head glint=none light=0/8", frame().get(0));
        LorreVoClient.glowEnabled = true;
        assertEquals("item-layer player_head glint=standard light=15/15", frame().get(0));
        // The same item state is reused for the stone, and it must not keep the head's glint or
        // light.
        client.field_1724.method_31548().setStack(0, STONE);
        assertEquals("item-layer stone glint=none light=0/8", frame().get(0));
    }
}
