// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (the first 9 the hotbar), 4 armour, 1 off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /**
     * Unlike the game, this fills the first empty slot and never merges stacks.
     */
    public void insert(class_1799 stack) {
        for (int slot = 0; slot < stacks.length; slot++) {
            if (stacks[slot].isEmpty()) {
                stacks[slot] = stack;
                return;
            }
        }
    }
}
