/*
 * Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer) in this build, because the
 * SVGA renderer isn't part of it; it parses nothing. Only the members the app calls.
 */
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {

    private static final SVGAParser SHARED = new SVGAParser();

    public static SVGAParser shareParser() {
        return SHARED;
    }

    /**
     * 真实库在此记下 Context 以读取 assets;本替身不解析,无需准备
     */
    public void init(Context context) {
    }
}
