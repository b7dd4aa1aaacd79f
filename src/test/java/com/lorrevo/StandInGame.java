package com.lorrevo;

import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in game once, as the README's start does, and puts the mod's settings back before each test. */
abstract class StandInGame {
    static class_310 client;

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // Later test classes reuse the client the first one built, so start-up runs only once.
        client = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
    }

    @BeforeEach
    void reset() {
        client.method_1507(null);
        client.field_1690.field_1842 = false;
        LorreVoClient.glowEnabled = true;
        LorreVoClient.animatedGlow = true;
        LorreVoClient.headCounterEnabled = true;
        // The channels sit at shifts 16, 8 and 0, so every test starts from 0xFF55FFFF.
        LorreVoClient.setGlowChannel(16, 0x55);
        LorreVoClient.setGlowChannel(8, 0xFF);
        LorreVoClient.setGlowChannel(0, 0xFF);
        LorreVoClient.setHeadHudScale(1.0);
        for (int slot = 0; slot < client.field_1724.method_31548().method_5439(); slot++) {
            client.field_1724.method_31548().setStack(slot, class_1799.EMPTY);
        }
    }

    static List<String> frame() {
        return client.input("frame");
    }

    /** Where the frame draws the text that starts with the given label, as {x, y}. */
    static int[] textAt(String label) {
        String line = frame().stream().filter(drawn -> drawn.startsWith("text \"" + label)).findFirst().orElseThrow();
        // Reads the x and y after the closing quote, split at the space or the comma.
        String[] xy = line.substring(line.lastIndexOf("\" ") + 2).split("[ ,]");
        return new int[] {Integer.parseInt(xy[0]), Integer.parseInt(xy[1])};
    }

    static void click(String label) {
        int[] at = textAt(label);
        client.input("click " + at[0] + " " + at[1]);
        client.input("release " + at[0] + " " + at[1]);
    }
}
