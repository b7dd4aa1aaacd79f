// Stand-in for Minecraft's MinecraftClient (class_310): not the game. It starts the mods through the Fabric Loader
// stand-in, then takes one input a line (key, click, drag, release, give, frame) and runs a client tick after each.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.StandInLoader;

public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;
    /**
     * The player is never null here, unlike the game's, which is null outside a world.
     */
    public final class_746 field_1724 = new class_746();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_1937 world = new class_1937();
    public final class_10442 itemModelManager = new class_10442();
    /**
     * Scaled size is fixed at 427 by 240, where the game's scaled size follows the window size and
     * GUI scale.
     */
    private final class_1041 window = new class_1041(427, 240);
    private final class_9779 tickCounter = new class_9779() {
    };
    private final class_10444 heldItemState = new class_10444();
    private double mouseX;
    private double mouseY;

    public class_310() throws ReflectiveOperationException {
        instance = this;
        HudElementRegistry.addLast(VanillaHudElements.HOTBAR, this::renderHotbar);
        StandInLoader.initializeClient();
    }

    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                client.input(line).forEach(System.out::println);
            }
        }
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * The old screen is dropped without the removal call the game's setScreen makes.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    /** Runs one line of input, then a client tick; returns the draw calls of a {@code frame}, else nothing. */
    public List<String> input(String line) {
        String[] words = line.trim().split("\\s+");
        List<String> drawn = List.of();
        switch (words[0]) {
            case "key" -> field_1690.allKeys.stream()
                    .filter(key -> key.code == Integer.parseInt(words[1]))
                    .forEach(class_304::press);
            case "click", "drag", "release" -> mouse(words[0], Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "give" -> field_1724.method_31548().insert(new class_1799(class_1802.field_8575, Integer.parseInt(words[1])));
            case "frame" -> drawn = frame();
            default -> throw new IllegalArgumentException("unknown input: " + line);
        }
        // Each input line counts as one client tick, where the game ticks twenty times a second
        // whatever the input.
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
        return drawn;
    }

    private void mouse(String action, double x, double y) {
        class_11909 click = new class_11909(x, y, 0);
        double deltaX = x - mouseX;
        double deltaY = y - mouseY;
        mouseX = x;
        mouseY = y;
        if (field_1755 == null) {
            return;
        }
        switch (action) {
            case "click" -> field_1755.method_25402(click, false);
            case "drag" -> field_1755.method_25403(click, deltaX, deltaY);
            default -> field_1755.method_25406(click);
        }
    }

    /** The held item in the world's light, then the HUD elements in order, then the open screen. */
    private List<String> frame() {
        class_332 context = new class_332();
        class_1799 held = field_1724.method_31548().method_5438(0);
        itemModelManager.method_65597(heldItemState, held, class_811.FIRST_PERSON_RIGHT_HAND, field_1724);
        heldItemState.method_65604(new class_4587(), context.queue, world.lightAtPlayer, 0, 0);
        for (Map.Entry<class_2960, HudElement> element : HudElementRegistry.elements()) {
            element.getValue().render(context, tickCounter);
        }
        if (field_1755 != null) {
            field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0.0f);
        }
        return context.calls();
    }

    private void renderHotbar(class_332 context, class_9779 tickCounter) {
        if (field_1690.field_1842) {
            return;
        }
        int left = window.method_4486() / 2 - 91;
        int top = window.method_4502() - 22;
        // A grey fill stands where the game draws the hotbar sprite.
        context.method_25294(left, top, left + 182, top + 22, 0xFF303030);
        for (int slot = 0; slot < 9; slot++) {
            context.method_51427(field_1724.method_31548().method_5438(slot), left + 3 + slot * 20, top + 3);
        }
    }
}
