// Stand-in for Minecraft's TextRenderer (intermediary class_327); nothing is drawn here.
package net.minecraft;

public class class_327 {}
