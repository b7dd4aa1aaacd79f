// Stand-in for Minecraft's Items (class_1802): the items the mod and the stand-in use.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8575 = new class_1792("player_head");
}
