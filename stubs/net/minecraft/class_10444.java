// Stand-in for Minecraft's ItemRenderState (class_10444): the layers of one item's model, ready to render.
package net.minecraft;

import java.util.Arrays;

public class class_10444 {
    private int field_55339;
    private class_10446[] field_55340 = new class_10446[0];

    public void clear() {
        field_55339 = 0;
    }

    public void addLayer(String model) {
        if (field_55339 == field_55340.length) {
            field_55340 = Arrays.copyOf(field_55340, field_55339 + 1);
        }
        field_55340[field_55339++] = new class_10446(model);
    }

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int seed) {
        for (int i = 0; i < field_55339; i++) {
            // Ignores the matrices and overlay, unlike the game, which passes them on to the
            // queue.
            queue.submitItem(field_55340[i].model, field_55340[i].glint, light);
        }
    }

    /** Stand-in for ItemRenderState.Glint: NONE and STANDARD. */
    public enum class_10445 {
        field_55341,
        field_55342
    }

    /** Stand-in for ItemRenderState.LayerRenderState. */
    public static class class_10446 {
        private final String model;
        private class_10445 glint = class_10445.field_55341;

        class_10446(String model) {
            this.model = model;
        }

        public void method_65615(class_10445 glint) {
            this.glint = glint;
        }
    }
}
