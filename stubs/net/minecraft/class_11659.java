// Stand-in for Minecraft's OrderedRenderCommandQueue (class_11659): records each item layer handed to it.
package net.minecraft;

import java.util.List;

public class class_11659 {
    private final List<String> calls;

    public class_11659(List<String> calls) {
        this.calls = calls;
    }

    public void submitItem(String model, class_10444.class_10445 glint, int light) {
        String glintName = glint == class_10444.class_10445.field_55342 ? "standard" : "none";
        calls.add("item-layer " + model + " glint=" + glintName + " light=" + (light >> 4 & 15) + "/" + (light >> 20 & 15));
    }
}
