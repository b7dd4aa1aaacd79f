// Stand-in for Minecraft's MatrixStack (class_4587), handed to item rendering.
package net.minecraft;

/**
 * Empty here; the game's MatrixStack holds a stack of transforms.
 */
public class class_4587 {
}
