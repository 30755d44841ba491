/*
 * Tests the render screen. The first test unpacks a template archive into the app folder, copies
 * two photos taken by Phone into the images folder, and adds them to the application's selected
 * images. It then lets the render go on through the back dialog and runs the started service by
 * hand. The finished video is compared with the template's own video using one gray frame read
 * from each by ffmpeg. The second test takes the dialog's other button and checks that the working
 * folders are gone. GraphicsMode NATIVE makes Robolectric draw bitmaps with real pixels, so frame
 * contents can be measured.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.example.demoexam.bitmaps.ImageItem;
import com.example.demoexam.bitmaps.appImageServicemusic;
import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.photovideomaker.lyricalstatusmaker.R;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import start.Phone;

/** Job 9: the render of the picked photos under the template's lyric video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowActivityTest {

    /** The video's frame at 1 s (720x1280, gray), read by ffmpeg. */
    private static byte[] frame(File video) throws Exception {
        // ffmpeg must be on the path. It seeks to 1 s, decodes one frame, and writes it to stdout
        // as raw 8-bit gray, one byte per pixel.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-ss", "1", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        byte[] gray = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        // A 720x1280 frame is 921600 bytes, so a video of any other size, or a failed decode,
        // fails here.
        assertEquals(720 * 1280, gray.length);
        return gray;
    }

    /** Job 9: the service renders the photos with progress, the lyric video laid over them, and the share screen opens. */
    @Test
    public void rendersThePhotosUnderTheLyricVideo() throws Exception {
        Screens.startApp();
        File template = new File(StoragePaths.getStoragePath(), AppConstants.appFolder);
        // Unpacking into the app folder must put source.mp4 there, because the lyric frame is read
        // from it later.
        new ZipFile("stubs/catalogue/assets/empty_room/source.dat").extractAll(template.getPath());
        File photos = Phone.takePhotos("Camera", 2);
        for (int i = 0; i < 2; i++) {
            // The names come out as IMG_000 and IMG_001, which is the prefix IMG_00 followed by
            // the index.
            File copy = new File(ImagePickerActivity.getImagesDir(RuntimeEnvironment.getApplication()), "IMG_00" + i + ".jpg");
            Files.copy(new File(photos, "PHOTO_" + i + ".jpg").toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ImageItem item = new ImageItem();
            item.setPath(copy.getPath());
            DemoApplication.getInstance().addSelectedImage(item);
        }
        // selectedPath names the template, and the finished file's name is expected to start with
        // it.
        AppConstants.selectedPath = "Empty Room";
        SlideshowActivity render = Robolectric.buildActivity(SlideshowActivity.class).setup().get();
        // Back opens a dialog. Here txt_exit lets the render go on, while txt_rate in the other
        // test discards it.
        render.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_exit).performClick();
        assertFalse(dialog.isShowing());
        Intent[] started = new Intent[1];
        // Robolectric only records a started service, so the service is then built and given its
        // start command by hand.
        Screens.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        Intent service = started[0];
        assertEquals(appImageServicemusic.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(appImageServicemusic.class, service).create().startCommand(0, 1);
        Intent share = Screens.nextStarted();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("100%", render.txtProgress.getText().toString());
        // Two selected photos give the count (2/2) in the title.
        assertEquals("Video Exporting...(2/2)", render.txtTitProcess.getText().toString());
        File video = new File(share.getStringExtra("url"));
        assertEquals(new File(StoragePaths.getStoragePath(), "MyLyricalVideos"), video.getParentFile());
        assertTrue(video.getName().startsWith("Empty Room_") && video.getName().endsWith(".mp4"));
        byte[] lyrics = frame(new File(template, "source.mp4")), frame = frame(video);
        // dark counts rendered pixels below 24. white counts lyric pixels above 230, and kept
        // counts those that are also above 230 in the rendered frame.
        int white = 0, kept = 0, dark = 0;
        for (int i = 0; i < lyrics.length; i++) {
            if ((frame[i] & 0xff) < 24) dark++;
            if ((lyrics[i] & 0xff) > 230) {
                white++;
                if ((frame[i] & 0xff) > 230) kept++;
            }
        }
        // Fewer than a quarter of the pixels may be near black, so the photos must fill the frame.
        assertTrue("the photos show", dark < lyrics.length / 4);
        // There must be more than 10000 bright lyric pixels, and at least 90% of them must stay
        // bright. That means the lyric video is drawn on top of the photos.
        assertTrue("the lyric video lies over them", white > 10000 && kept > white * 0.9);
        assertTrue(render.isFinishing());
    }

    /** Job 9's back: the discard dialog's yes removes the frames and copied photos and closes the render screen. */
    @Test
    public void backDiscardsTheRender() throws Exception {
        Screens.startApp();
        SlideshowActivity render = Robolectric.buildActivity(SlideshowActivity.class).setup().get();
        // Empty files are made in logDir and imagesDir so that the discard has folders with
        // contents to remove.
        for (File file : new File[]{new File(StoragePaths.logDir, "theme/frame_0.jpg"), new File(StoragePaths.imagesDir, "IMG_000.jpg")}) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        render.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate).performClick();
        // The folders themselves must be gone, not just the files inside them.
        assertFalse(StoragePaths.logDir.exists());
        assertFalse(StoragePaths.imagesDir.exists());
        assertTrue(render.isFinishing());
    }
}
