/*
 * Stand-in for SVGAPlayer's SVGALogger (com.opensource.svgaplayer.utils.log) in this build,
 * because the SVGA renderer isn't part of it; the stand-in writes no logs. Only the members
 * the app calls.
 */
package com.opensource.svgaplayer.utils.log;

public class SVGALogger {

    private SVGALogger() {
    }

    /**
     * 本替身不输出日志,开关无效果
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
