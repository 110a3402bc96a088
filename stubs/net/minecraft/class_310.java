// Stand-in for Minecraft's client, the example mixin's target.
package net.minecraft;

public class class_310 {}
