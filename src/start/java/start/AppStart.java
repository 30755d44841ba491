/*
 * Drives the app from one test by keeping its own back stack of activity controllers and a list of
 * service controllers. It runs the main looper in 20 ms slices, kept in step with the wall clock.
 * After each slice it opens the activities and services the app started, closes finished ones,
 * prints new toasts, notices new dialogs and takes any capture that is due. The steps from
 * start.do run in order, each after one second of running. captureAt is the shared schedule for
 * the next capture.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.demoexam.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app in Robolectric from its launcher activity, as a phone would. Each activity
 * or service that the app starts is brought up as Android does; each screen is printed (activity
 * name and the texts it shows) and saved as a PNG in target/screens, emptied first. It clicks and grants nothing
 * unless told to by -Dstart.do, a comma-separated list of steps done in order:
 * grant | offline | online | back | click:ID[#N] | type:ID=TEXT | search:ID | scroll:ID | wait:ID | sleep:SECONDS.
 * A step that names a view waits until that view shows (the Nth one with that id, from 0).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The last controller is the shown activity and the only resumed one. The controllers below it
     * are stopped but not destroyed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final File screens = new File("target/screens");
    /**
     * shots numbers the PNGs so they sort in capture order. toasts is how many toasts have already
     * been printed.
     */
    private int shots;
    private int toasts;
    /**
     * The last dialog seen showing. Both capture and waitFor look into it as well as the top
     * screen.
     */
    private Dialog dialog;
    /**
     * Wall-clock milliseconds at which the next capture is due. 0 means no capture is pending.
     */
    private long captureAt;

    @Test
    public void start() throws Exception {
        Phone.setUp();
        Phone.takePhotos("Camera", 3);
        Phone.takePhotos("Screenshots", 1);
        // listFiles returns null when the folder does not exist yet, as on a first run.
        File[] earlier = screens.listFiles();
        if (earlier != null) for (File png : earlier) png.delete();
        screens.mkdirs();
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        String steps = System.getProperty("start.do", "");
        // Splitting an empty property gives one empty element. The isEmpty check skips it, so
        // without start.do no step runs.
        for (String step : steps.split(",")) {
            if (!step.trim().isEmpty()) run(step.trim());
        }
        // Runs start.seconds (5 by default) more seconds before the last capture. pump returns
        // early if every activity has closed.
        pump(Integer.getInteger("start.seconds", 5) * 1000L);
        capture();
        System.out.println("[start] done; the app is at " + (stack.isEmpty() ? "(closed)" : top().getClass().getSimpleName()));
    }

    private void run(String step) throws Exception {
        // Any capture that falls due during this second is taken before the step changes the
        // screen.
        pump(1000);
        if (captureAt != 0) capture();
        System.out.println("[start] step " + step);
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        // "click:list#2" gives verb "click" and arg "list#2". "back" gives verb "back" and an
        // empty arg.
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "grant":
                Phone.grantStorage();
                // After the phone-level grant, the top activity's last permission request is
                // answered with every permission granted. If it made no request, only the
                // phone-level grant happens.
                ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
                if (request != null) {
                    int[] granted = new int[request.requestedPermissions.length];
                    java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                }
                break;
            case "offline":
            case "online":
                Phone.network(verb.equals("online"));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "sleep":
                pump(Long.parseLong(arg) * 1000);
                break;
            default:
                // Splitting at the first '=' only, so "type:title=a=b" types "a=b" into the view
                // with id name title.
                String[] parts = arg.split("=", 2);
                // The view is awaited before the verb is checked. An unknown verb therefore fails
                // only once its view shows, and otherwise the 120 s wait fails first.
                View view = waitFor(parts[0]);
                if (verb.equals("click")) {
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                } else if (verb.equals("type")) {
                    ((TextView) view).setText(parts[1]);
                } else if (verb.equals("search")) {
                    ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                } else if (verb.equals("scroll")) {
                    ((RecyclerView) view).scrollBy(0, 100000);
                } else if (!verb.equals("wait")) {
                    throw new IllegalArgumentException("unknown step " + step);
                }
        }
        // Each step is captured 1.5 s later, once the screen has reacted.
        captureAt = System.currentTimeMillis() + 1500;
    }

    /** The Nth shown view with that id name, on the top screen or its dialog; waits up to 120 s for it. */
    private View waitFor(String idWithIndex) throws Exception {
        String[] p = idWithIndex.split("#");
        int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
        // "list#1" gives id name "list" and index 1. An unknown name gives id 0, which no view has
        // here, so the wait runs out.
        int index = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        for (long end = System.currentTimeMillis() + 120_000; System.currentTimeMillis() < end; pump(100)) {
            List<View> found = new ArrayList<>();
            // The dialog is searched first. The top screen is searched only when the dialog has no
            // match, so a matching view in a dialog hides one behind it.
            if (dialog != null && dialog.isShowing()) find(dialog.getWindow().getDecorView(), id, found);
            if (found.isEmpty() && !stack.isEmpty()) find(top().getWindow().getDecorView(), id, found);
            if (found.size() > index) return found.get(index);
        }
        throw new AssertionError("no view " + idWithIndex + " showed");
    }

    private static void find(View view, int id, List<View> found) {
        // A view that is not visible is skipped along with its whole subtree, so the index counts
        // only views that are shown.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** Lets the phone run for that long: the main looper keeps time with the clock, and the app's starts are brought up. */
    private void pump(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            // The looper's clock advances 20 ms and then the thread sleeps 20 ms. This keeps the
            // app's posted delays in step with the real-time waits in this class.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) open(started);
            while ((started = shadowOf(app).getNextStartedService()) != null) startService(started);
            closeFinished();
            // Comparing counts prints each toast once. Texts from a custom toast view are used in
            // place of the plain toast text.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                Toast toast = ShadowToast.getLatestToast();
                List<String> texts = new ArrayList<>();
                if (toast.getView() != null) texts(toast.getView(), texts);
                System.out.println("[start] toast: " + (texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts)));
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            // A dialog that newly shows is captured 500 ms later.
            if (latest != dialog && latest != null && latest.isShowing()) {
                dialog = latest;
                captureAt = System.currentTimeMillis() + 500;
            }
            if (captureAt != 0 && System.currentTimeMillis() >= captureAt) capture();
            if (stack.isEmpty()) return;
        }
    }

    private void open(Intent intent) throws Exception {
        // An intent without a component, such as a chooser, is printed and not opened. The intent
        // it wraps in EXTRA_INTENT is printed too.
        Class<?> cls = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("[start] the app hands on to another app: " + intent
                    + (inner != null ? " with " + inner + " " + inner.getExtras() : "") + " " + intent.getExtras());
            return;
        }
        // The covered activity is paused and stopped but stays on the stack, so back returns to
        // it.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        System.out.println("[start] opens " + cls.getSimpleName() + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        stack.add(controller);
        // The new screen is captured at once and again one second later, after it has settled.
        capture();
        captureAt = System.currentTimeMillis() + 1000;
    }

    private void startService(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[start] starts service " + cls.getSimpleName());
        // The start id is one more than the number of live services, so an id can repeat after a
        // service has been destroyed.
        services.add(Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1));
    }

    private void closeFinished() {
        // Walks backwards so that removing an entry keeps the indices of the entries not yet
        // visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            System.out.println("[start] closes " + controller.get().getClass().getSimpleName());
            // Only the top activity was resumed, so only it is paused and stopped before being
            // destroyed.
            if (wasTop) controller.pause().stop();
            controller.destroy();
            stack.remove(i);
            // The activity now on top is brought back unless it is finishing too. In that case the
            // next pass closes it as the new top.
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).restart().resume();
                captureAt = System.currentTimeMillis() + 1500;
            }
        }
        // A service that stopped itself is destroyed and dropped from the list.
        services.removeIf(s -> {
            if (!shadowOf(s.get()).isStoppedBySelf()) return false;
            s.destroy();
            return true;
        });
    }

    /** Prints the top screen's texts (and its dialog's) and saves a picture of each. */
    private void capture() throws Exception {
        // Reset first, so a due capture is not taken again on the next slice.
        captureAt = 0;
        if (stack.isEmpty()) return;
        Activity activity = top();
        save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        if (dialog != null && dialog.isShowing()) save(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
    }

    private void save(String name, View view) throws Exception {
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        File png = new File(screens, String.format("%02d-%s.png", ++shots, name));
        System.out.println("[start] screen " + name + " (" + png + "): " + String.join(" | ", texts));
        // The texts are printed even when the view has no size yet, but no PNG is written. shots
        // has already advanced, which leaves a gap in the numbering.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText is shown by its hint in brackets.
            if (view instanceof EditText && text.length() == 0) text = "[" + ((EditText) view).getHint() + "]";
            if (text != null && text.length() > 0) texts.add(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Expects a non-empty stack. A step such as back, run after the app has closed, fails here.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }
}
