// Stand-in for Minecraft's ItemModelManager (class_10442): fills an item render state with one layer per stack.
package net.minecraft;

public class class_10442 {
    public void method_65597(class_10444 state, class_1799 stack, class_811 displayContext, class_1309 entity) {
        // Unlike the game, this passes no world, entity or seed on from the entity.
        method_65598(state, stack, displayContext, null, null, 0);
    }

    public void method_65595(class_10444 state, class_1799 stack, class_811 displayContext, class_1297 entity) {
        method_65598(state, stack, displayContext, null, null, 0);
    }

    public void method_65598(class_10444 state, class_1799 stack, class_811 displayContext, class_1937 world,
            class_11566 heldItemContext, int seed) {
        state.clear();
        if (!stack.isEmpty()) {
            method_65596(state, stack, displayContext, world, heldItemContext, seed);
        }
    }

    public void method_65596(class_10444 state, class_1799 stack, class_811 displayContext, class_1937 world,
            class_11566 heldItemContext, int seed) {
        state.addLayer(stack.getItem().toString());
    }
}
