// Stand-in for Minecraft's Click (class_11909): where the mouse is, in scaled units, and which button (0 is left).
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int method_74245) {
}
