/*
 * Finds the name, Go, checkbox and policy-row views of a PrivacyActivity inside a root view and
 * stores them in its fields. Clicks on Go and on the policy row are routed to onViewClicked(View),
 * which picks the action by view id. unbind clears the four fields and detaches both listeners,
 * and a second call throws because target is already null.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.photovideomaker.lyricalstatusmaker.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity's fields are nulled.
     */
    private View txtGoView;
    private View llPrivacyView;

    public PrivacyActivity_ViewBinding(PrivacyActivity target, View view) {
        this.target = target;

        target.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
        target.txtGo = Utils.castView(view2, R.id.txt_go, "field 'txtGo'", TextView.class);
        txtGoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.cbPrivacy = Utils.findRequiredViewAsType(view, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
        // The policy row is both a field and a click source, so it takes the same lookup, cast and
        // listener steps as Go.
        View view3 = Utils.findRequiredView(view, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(view3, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
        llPrivacyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // Stops a repeat unbind, which would otherwise fail on the nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.txtGo = null;
        target.cbPrivacy = null;
        target.llPrivacy = null;

        txtGoView.setOnClickListener(null);
        txtGoView = null;
        llPrivacyView.setOnClickListener(null);
        llPrivacyView = null;
    }
}
