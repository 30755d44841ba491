/*
 * Looks up twenty-two views by id inside the given root view, stores each in the matching field of
 * a HomeActivity, and hooks eleven of them to that activity's single onViewClicked(View) handler,
 * which has to tell them apart by the view passed in. The constructor does all of the wiring at
 * once, and unbind later undoes it by nulling the activity's fields and detaching every listener.
 * The private View fields exist so unbind can still reach the clickable views after the activity's
 * own fields are cleared. The target field lets unbind run just once.
 */
package com.example.demoexam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photovideomaker.lyricalstatusmaker.R;
import com.rom4ek.arcnavigationview.ArcNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled on the first unbind; a null here makes any later unbind
     * throw instead of clearing twice.
     */
    private HomeActivity target;

    /**
     * Second references to the eleven clickable views, kept so their listeners can be removed in
     * unbind; each is assigned once in the constructor.
     */
    private View imgActionView;
    private View imgSortView;
    private View txtErrorActionView;
    private View imgMycreationView;
    private View llMycreationView;
    private View llFeedbackView;
    private View llPrivacyView;
    private View checkUpdateView;
    private View llUploadView;
    private View llShareView;
    private View llRateView;

    /**
     * Binds in declaration order, so a missing or wrong-typed id makes a lookup throw partway,
     * leaving only the fields bound before it set.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View view) {
        this.target = target;

        // The description string names the field and handler for the exception the lookup raises
        // when R.id.img_action is not found in the root view.
        View view1 = Utils.findRequiredView(view, R.id.img_action, "field 'imgAction' and method 'onViewClicked'");
        target.imgAction = Utils.castView(view1, R.id.img_action, "field 'imgAction'", ImageView.class);
        imgActionView = view1;
        // Each listener debounces rapid repeat taps and then forwards the tapped view, so the
        // activity's handler must switch on view.getId() to tell the eleven sources apart.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so they need no extra reference
        // for unbind.
        target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);

        View view2 = Utils.findRequiredView(view, R.id.img_sort, "field 'imgSort' and method 'onViewClicked'");
        target.imgSort = Utils.castView(view2, R.id.img_sort, "field 'imgSort'", ImageView.class);
        imgSortView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Both lists are cast to AnimatedRecyclerView, so the layout must use that type for these
        // ids or the binding throws.
        target.rvCate = Utils.findRequiredViewAsType(view, R.id.rv_cate, "field 'rvCate'", AnimatedRecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(view, R.id.rv_video, "field 'rvVideo'", AnimatedRecyclerView.class);
        target.aviLoader = Utils.findRequiredViewAsType(view, R.id.avi_loader, "field 'aviLoader'", LottieAnimationView.class);
        target.llData = Utils.findRequiredViewAsType(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.imgError = Utils.findRequiredViewAsType(view, R.id.img_Error, "field 'imgError'", ImageView.class);
        target.txtErrorTitle = Utils.findRequiredViewAsType(view, R.id.txt_errorTitle, "field 'txtErrorTitle'", TextView.class);
        target.txtErrorInfo = Utils.findRequiredViewAsType(view, R.id.txt_errorInfo, "field 'txtErrorInfo'", TextView.class);

        View view3 = Utils.findRequiredView(view, R.id.txt_errorAction, "field 'txtErrorAction' and method 'onViewClicked'");
        target.txtErrorAction = Utils.castView(view3, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
        txtErrorActionView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.llErrorInfo = Utils.findRequiredViewAsType(view, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
        target.navView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navView'", ArcNavigationView.class);
        // The drawer is looked up in the same root view, so that root must be the drawer itself or
        // contain it.
        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);

        // The remaining entries follow the img_action pattern: a field, a kept reference and a
        // listener into onViewClicked.
        View view4 = Utils.findRequiredView(view, R.id.img_mycreation, "field 'imgMycreation' and method 'onViewClicked'");
        target.imgMycreation = Utils.castView(view4, R.id.img_mycreation, "field 'imgMycreation'", ImageView.class);
        imgMycreationView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        View view5 = Utils.findRequiredView(view, R.id.ll_mycreation, "field 'llMycreation' and method 'onViewClicked'");
        target.llMycreation = Utils.castView(view5, R.id.ll_mycreation, "field 'llMycreation'", LinearLayout.class);
        llMycreationView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });



        View view6 = Utils.findRequiredView(view, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(view6, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        llFeedbackView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        View view7 = Utils.findRequiredView(view, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(view7, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
        llPrivacyView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        View view8 = Utils.findRequiredView(view, R.id.check_update, "field 'checkUpdate' and method 'onViewClicked'");
        target.checkUpdate = Utils.castView(view8, R.id.check_update, "field 'checkUpdate'", LinearLayout.class);
        checkUpdateView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view9 = Utils.findRequiredView(view, R.id.ll_upload, "field 'llUpload' and method 'onViewClicked'");
        target.llUpload = Utils.castView(view9, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
        llUploadView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        View view10 = Utils.findRequiredView(view, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view10, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The last binding: once it returns, all twenty-two fields are set and eleven listeners
        // are installed.
        View view11 = Utils.findRequiredView(view, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
        target.llRate = Utils.castView(view11, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
        llRateView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be nulled before clearing starts, while
        // the local still reaches the activity.
        HomeActivity target = this.target;
        // A second unbind ends here with a clear message, rather than failing on the
        // already-nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the twenty-two fields the constructor set, so the activity no longer holds
        // its views after unbinding.
        target.imgAction = null;
        target.etSearch = null;
        target.imgSort = null;
        target.rvCate = null;
        target.rvVideo = null;
        target.aviLoader = null;
        target.llData = null;
        target.imgError = null;
        target.txtErrorTitle = null;
        target.txtErrorInfo = null;
        target.txtErrorAction = null;
        target.llErrorInfo = null;
        target.navView = null;
        target.drawerLayout = null;
        target.imgMycreation = null;
        target.llMycreation = null;
        target.llFeedback = null;
        target.llPrivacy = null;
        target.checkUpdate = null;
        target.llUpload = null;
        target.llShare = null;
        target.llRate = null;

        // Listeners are removed through the kept references because the activity's fields were
        // just nulled; each removal also drops the listener's hold on the activity.
        imgActionView.setOnClickListener(null);
        imgActionView = null;
        imgSortView.setOnClickListener(null);
        imgSortView = null;
        txtErrorActionView.setOnClickListener(null);
        txtErrorActionView = null;
        imgMycreationView.setOnClickListener(null);
        imgMycreationView = null;
        llMycreationView.setOnClickListener(null);
        llMycreationView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        llPrivacyView.setOnClickListener(null);
        llPrivacyView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        llUploadView.setOnClickListener(null);
        llUploadView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llRateView.setOnClickListener(null);
        llRateView = null;
    }
}
