/*
 * Drives the main menu activity against the phone that Phone and Screens set up, along three
 * paths: a start with storage granted that prepares folders and assets and then routes every menu
 * entry, a rate tap with no store installed, and the storage request cycle from denial to grant.
 * clearStorage and assertPrepared bracket the preparation. The first sets root and deletes what
 * the menu creates. The second checks that the temp folder exists and is empty, that the videos
 * folder exists, and that both assets are copied byte for byte. A test must call clearStorage
 * before assertPrepared, since only clearStorage assigns root.
 */
package com.example.demoexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.photovideomaker.lyricalstatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Comparator;

import start.Phone;

/** Job 3: the main menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivity2Test {
    /**
     * The storage root from StoragePaths. Only clearStorage assigns it, so it stays null in a test
     * that skips that call.
     */
    private File root;

    /** Job 3: with storage granted the folders and assets are ready; each menu entry opens its screen or intent; back offers exit. */
    @Test
    public void menuOpensItsScreensAndIntents() throws Exception {
        Screens.startApp();
        clearStorage();
        Phone.grantStorage();
        // A leftover in the temp folder. assertPrepared later expects that folder to be empty, so
        // this shows the menu clears it and does not only create it.
        File stale = new File(root, "LyricVideoTemp/old.jpg");
        stale.getParentFile().mkdirs();
        stale.createNewFile();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // Idles the main looper for a simulated second, so preparation work posted during setup
        // has run before the folders are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertPrepared();
        home.imgLyrical.performClick();
        assertEquals(HomeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        home.imgCreation.performClick();
        assertEquals(MyCreationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        home.llShare.performClick();
        Intent chooser = Screens.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
        home.llRate.performClick();
        // Rate opens the store page for this package through a market URI.
        assertEquals("market://details?id=" + home.getPackageName(), Screens.nextStarted().getDataString());
        home.llPrivacy.performClick();
        Intent browser = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The exit button finishes the menu and dismisses its own dialog.
        exit.findViewById(R.id.txt_exit).performClick();
        assertTrue(home.isFinishing());
        assertFalse(exit.isShowing());
    }

    /** Without a store, rate in the menu and in the exit dialog starts nothing and the menu stays. */
    @Test
    public void rateWithoutAnAppStoreKeepsTheMenu() throws Exception {
        Screens.startApp();
        Phone.grantStorage();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // From here on, starting an activity that nothing resolves throws, as on a phone with no
        // store. Both rate taps below therefore exercise the app's fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.llRate.performClick();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.txt_rate).performClick();
        // The dialog's rate button closes the dialog but, unlike exit, does not finish the menu.
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    /** Without storage it asks for read and write; a denial asks again until "never ask again", a grant prepares the folders. */
    @Test
    public void asksForStorageThenPrepares() throws Exception {
        Screens.startApp();
        clearStorage();
        // There is no grantStorage call here, so setup requests both storage permissions instead
        // of preparing.
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        assertFalse(new File(root, "MyLyricalVideos").exists());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        // With a rationale to show, a denial is a plain refusal, and the activity requests again
        // with a new request object.
        for (String p : request.requestedPermissions) pm.setShouldShowRequestPermissionRationale(p, true);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        assertNotSame(request, again);
        // Without a rationale, a denial means "never ask again": the result handler makes no
        // further request, so the last request stays the same object.
        for (String p : request.requestedPermissions) pm.setShouldShowRequestPermissionRationale(p, false);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertSame(again, shadowOf(home).getLastRequestedPermission());
        assertFalse(new File(root, "MyLyricalVideos").exists());
        // Grants in the shadow app first, so the activity's own permission checks agree with the
        // granted result it now receives.
        Phone.grantStorage();
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertPrepared();
    }

    /** Storage outlives a test here, so what the menu prepares is removed first. */
    private void clearStorage() throws Exception {
        root = new File(StoragePaths.getStoragePath());
        File app = new File(root, AppConstants.appFolder);
        for (File f : new File[]{new File(root, "LyricVideoTemp"), new File(root, "MyLyricalVideos"), new File(app, "watermark.png"), new File(app, "overlay.png")}) {
            // Reverse path order puts each file before its parent directory, so each directory is
            // already empty when it is deleted. Failures from File.delete are ignored.
            if (f.exists()) Files.walk(f.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    private void assertPrepared() throws Exception {
        File temp = new File(root, "LyricVideoTemp");
        assertTrue(temp.isDirectory());
        assertEquals(0, temp.list().length);
        assertTrue(new File(root, "MyLyricalVideos").isDirectory());
        File app = new File(root, AppConstants.appFolder);
        // The app logo asset is stored under the app folder as watermark.png.
        assertAsset("appLogo.png", new File(app, "watermark.png"));
        assertAsset("overlay.png", new File(app, "overlay.png"));
    }

    private static void assertAsset(String asset, File copy) throws Exception {
        // Compares against the packaged asset, so a partial or wrong copy fails.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }
}
