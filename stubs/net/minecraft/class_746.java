// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player and its inventory; slot 0 is the held item.
package net.minecraft;

public class class_746 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    public class_1661 method_31548() {
        return inventory;
    }
}
