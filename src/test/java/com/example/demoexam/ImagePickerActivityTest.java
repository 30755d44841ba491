package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.photovideomaker.lyricalstatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import start.Phone;

/** Job 8: photo picking, its camera-first albums, its limit of 8 and its minimum of 2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerActivityTest {
    /**
     * Set by open, or set directly in asksAgainAfterADenial, where storage is left ungranted.
     */
    private ImagePickerActivity picker;

    /** The media store listing the screenshots before the camera's photos. */
    public static class ScreenshotsFirst extends Phone.MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The parent lists DCIM albums before Pictures ones, so reversing the rows puts the
            // screenshot ahead of the camera photos.
            Cursor all = super.query(uri, projection, selection, args, sortOrder);
            MatrixCursor reversed = new MatrixCursor(projection);
            // Walks from the last row down, and moveToPosition(-1) returns false to end the loop.
            // Each new row copies columns 0 and 1 as strings.
            for (int i = all.getCount() - 1; all.moveToPosition(i); i--) reversed.addRow(new Object[]{all.getString(0), all.getString(1)});
            return reversed;
        }
    }

    private ImagePickerActivity open() {
        // Granting before setup lets the picker load the media store at once instead of requesting
        // permission.
        Phone.grantStorage();
        return picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
    }

    private View cell(int position) {
        picker.rvPicture.scrollToPosition(position);
        // Idling lets the scroll's layout run, so the holder at that position is bound before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return picker.rvPicture.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean selected(int position) {
        // A selected cell's ll_back shows the shape_border_sele drawable, so the check reads which
        // resource built its background.
        return shadowOf(cell(position).findViewById(R.id.ll_back).getBackground()).getCreatedFromResId() == R.drawable.shape_border_sele;
    }

    private void done(String toast) throws Exception {
        picker.txtDone.performClick();
        Screens.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 8: camera album first and selected; fewer than 2 refused; 2 copied as IMG_00N.jpg, handed on, render opened. */
    @Test
    public void picksPhotosAndOpensTheRender() throws Exception {
        Screens.startApp();
        Phone.takePhotos("Screenshots", 1);
        Phone.takePhotos("Camera", 3);
        // Registered after takePhotos, which set up the default provider, so this one answers the
        // picker's queries.
        Robolectric.setupContentProvider(ScreenshotsFirst.class, MediaStore.AUTHORITY);
        open();
        RecyclerView albums = picker.rvData;
        assertEquals(2, albums.getAdapter().getItemCount());
        // Camera comes first even though the store listed the screenshot first.
        assertEquals("Camera", ((TextView) albums.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertTrue(ImagePickerActivity.albums.get(0).isSelected());
        assertEquals(3, picker.rvPicture.getAdapter().getItemCount());
        cell(0).performClick();
        assertTrue(selected(0));
        // A single pick is refused with this toast.
        done("Select at least 2 images");
        cell(2).performClick();
        picker.txtDone.performClick();
        assertEquals(SlideshowActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        File images = new File(StoragePaths.getStoragePath(), AppConstants.appFolder + "/Images");
        // The copy is a decodable image at the 640x480 size ffmpeg was asked for, not an empty
        // file.
        assertEquals(640, BitmapFactory.decodeFile(new File(images, "IMG_000.jpg").getPath()).getWidth());
        assertTrue(new File(images, "IMG_001.jpg").exists());
        // The application's selected list holds the copies in pick order, not the originals under
        // DCIM.
        assertEquals(new File(images, "IMG_001.jpg").getPath(), DemoApplication.getInstance().selectedImages.get(1).getPath());
        assertEquals(2, DemoApplication.getInstance().selectedImages.size());
    }

    /** A picked photo that is gone by Done stops the pick with a message; nothing opens. */
    @Test
    public void aPhotoGoneByDoneStopsThePick() throws Exception {
        Screens.startApp();
        File photos = Phone.takePhotos("Camera", 2);
        open();
        cell(0).performClick();
        cell(1).performClick();
        // Deletes the originals after picking, so copying them on Done fails.
        for (File photo : photos.listFiles()) photo.delete();
        done("Could not save a selected image");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** After a denial, reopening says why storage is needed and asks again. */
    @Test
    public void asksAgainAfterADenial() throws Exception {
        Screens.startApp();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Setting the rationale flags without a grant makes the picker explain and then request.
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        assertEquals("Storage permission is needed to show your photos", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(picker).getLastRequestedPermission());
    }

    /** Job 8's limit: a ninth tap selects nothing and shows the app's toast; a tap on a selected photo frees a place. */
    @Test
    public void refusesANinthPhoto() throws Exception {
        Screens.startApp();
        Phone.takePhotos("Camera", 9);
        open();
        // Nine taps on nine photos: the first eight are selected and the ninth is refused with the
        // toast.
        for (int i = 0; i < 9; i++) cell(i).performClick();
        assertEquals("7 image is selected", ShadowToast.getTextOfLatestToast());
        assertTrue(selected(7));
        assertFalse(selected(8));
        // Unselecting position 0 frees a place, so the same ninth photo can now be picked.
        cell(0).performClick();
        cell(8).performClick();
        assertFalse(selected(0));
        assertTrue(selected(8));
    }
}
