/*
 * Holds compile-time layout values; centerX and centerY are half of 240 and 320.
 */
package unnamed;

// 屏幕常量（240x320）
public class Screen
{
    public static final int size = 320; // 屏幕高度
    public static final int centerX = 120;
    public static final int centerY = 160;
    public static final int baselineOffset = 0; // 基线文字的纵向修正
}
