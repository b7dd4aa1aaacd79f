// Stand-in for Fabric API's HudElementRegistry: the HUD's elements in the order the stand-in client draws them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;

public final class HudElementRegistry {
    private static final List<Map.Entry<class_2960, HudElement>> ELEMENTS = new ArrayList<>();

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.add(Map.entry(id, element));
    }

    public static void attachElementAfter(class_2960 afterThis, class_2960 id, HudElement element) {
        int index = ids().indexOf(afterThis);
        if (index < 0) {
            throw new IllegalArgumentException("no HUD element " + afterThis);
        }
        ELEMENTS.add(index + 1, Map.entry(id, element));
    }

    /**
     * Fabric's registry has no such listing. Tests use it to read the drawing order.
     */
    public static List<class_2960> ids() {
        return ELEMENTS.stream().map(Map.Entry::getKey).toList();
    }

    public static List<Map.Entry<class_2960, HudElement>> elements() {
        return ELEMENTS;
    }
}
