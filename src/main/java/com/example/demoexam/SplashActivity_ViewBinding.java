/*
 * Binds the logo, name, info panel, try-again text and no-internet panel of a SplashActivity from
 * a root view, and wires the try-again text to the activity's no-argument onViewClicked. unbind
 * nulls those five fields, detaches the listener through the kept reference, and throws if it is
 * called twice.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideomaker.lyricalstatusmaker.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View txtTryagainView;

    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.txt_tryagain, "field 'txtTryagain' and method 'onViewClicked'");
        target.txtTryagain = Utils.castView(view2, R.id.txt_tryagain, "field 'txtTryagain'", TextView.class);
        txtTryagainView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no view because try-again is the only clickable view bound
                // here.
                target.onViewClicked();
            }
        });
        target.llNoInt = Utils.findRequiredViewAsType(view, R.id.ll_noInt, "field 'llNoInt'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Only the first unbind gets past this check; later calls throw instead of touching the
        // cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
        target.txtName = null;
        target.llInfo = null;
        target.txtTryagain = null;
        target.llNoInt = null;

        // Detached through txtTryagainView because target.txtTryagain was nulled just above.
        txtTryagainView.setOnClickListener(null);
        txtTryagainView = null;
    }
}
