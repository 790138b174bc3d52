/*
 * Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer) in this build, because the
 * SVGA renderer isn't part of it: a plain ImageView usable from layouts (it shows its
 * android:src / setImageXxx content, no animation), with only the members the app calls.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
