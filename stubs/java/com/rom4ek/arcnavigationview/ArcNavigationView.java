// Stand-in for the ArcNavigationView library's view: the drawer's panel, a plain FrameLayout holding the menu rows,
// without the arc-shaped edge.
package com.rom4ek.arcnavigationview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ArcNavigationView extends FrameLayout {

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
