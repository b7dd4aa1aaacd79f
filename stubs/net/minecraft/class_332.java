// Stand-in for Minecraft's DrawContext (class_332): not a renderer; it records each draw call as a line of text,
// with its corners moved by the current matrix and its colour as #AARRGGBB.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final List<String> calls = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final class_10444 itemState = new class_10444();
    public final class_11659 queue = new class_11659(calls);

    public List<String> calls() {
        return calls;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, color);
    }

    public void method_73198(int x, int y, int width, int height, int color) {
        record("outline", x, y, x + width, y + height, color);
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_51427(class_1799 stack, int x, int y) {
        class_310 client = class_310.method_1551();
        method_51425(client.field_1724, client.world, stack, x, y, 0);
    }

    private void method_51425(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed) {
        if (stack.isEmpty()) {
            return;
        }
        class_310.method_1551().itemModelManager.method_65598(itemState, stack, class_811.GUI, world, null, seed);
        calls.add("item " + stack.getItem() + " " + at(x, y) + " " + at(x + 16, y + 16));
        itemState.method_65604(new class_4587(), queue, class_765.method_23687(15, 15), 0, seed);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        // The renderer is unused and no shadow is drawn; the game draws the glyphs with a shadow.
        calls.add("text \"" + text + "\" " + at(x, y) + String.format(" #%08X", color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        method_25303(textRenderer, string, centerX - textRenderer.method_1727(string) / 2, y, color);
    }

    private void record(String kind, int x1, int y1, int x2, int y2, int color) {
        calls.add(kind + " " + at(x1, y1) + " " + at(x2, y2) + String.format(" #%08X", color));
    }

    private String at(int x, int y) {
        Vector2f point = matrices.transformPosition(x, y, new Vector2f());
        return Math.round(point.x) + "," + Math.round(point.y);
    }
}
