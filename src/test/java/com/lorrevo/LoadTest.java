/*
 * Checks what starting the game leaves in place: the G key binding, the counter's place in the HUD
 * order, the mixin woven into class_10444, and the language entry for the key.
 */
package com.lorrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_10444;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class LoadTest extends StandInGame {
    @Test
    void startRegistersTheKeyTheHudElementAndWeavesTheMixins() throws IOException {
        // 71 is the GLFW key code for G.
        assertTrue(client.field_1690.allKeys.stream()
                .anyMatch(key -> key.translationKey.equals("key.glow-player-heads.toggle") && key.code == 71));

        List<class_2960> hud = HudElementRegistry.ids();
        int hotbar = hud.indexOf(class_2960.method_60655("minecraft", "hotbar"));
        // The counter must come directly after the hotbar in the drawing order.
        assertEquals(hotbar + 1, hud.indexOf(class_2960.method_60655("glow-player-heads", "head_counter")));

        // This passes only if the mixin added GlowFullBrightState to class_10444 when the class
        // loaded.
        assertInstanceOf(GlowFullBrightState.class, new class_10444());

        try (InputStream lang = getClass().getResourceAsStream("/assets/glow-player-heads/lang/en_us.json")) {
            assertTrue(new String(lang.readAllBytes(), StandardCharsets.UTF_8).contains("\"key.glow-player-heads.toggle\""));
        }
    }
}
