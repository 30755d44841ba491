package com.example.demoexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.demoexam.adapter.VideoListAdapter;
import com.example.demoexam.config.AppConstants;
import com.example.demoexam.config.PrefsManager;
import com.photovideomaker.lyricalstatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import start.Phone;

/** Job 7: a template card opens its preview through the click counter. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePreviewActivityTest {
    private HomeActivity home;

    /** Taps the first template's card in the list and returns the intent it starts. */
    private Intent tapFirstCard() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoListAdapter videos = (VideoListAdapter) home.rvVideo.getAdapter();
        // The list may fill after setup, and the holder at position 0 exists only once it is laid
        // out, so clicking sooner would fail on a null holder.
        Screens.waitFor(() -> videos.getItemCount() > 0 && home.rvVideo.findViewHolderForAdapterPosition(0) != null);
        home.rvVideo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_play).performClick();
        Intent intent = Screens.nextStarted();
        assertEquals(TemplatePreviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Job 7: the preview shows the name and sets up the sample video; create hides itself, shows the progress and downloads the template's path; back leaves. */
    @Test
    public void cardOpensPreviewWhoseCreateLeadsToPicker() throws Exception {
        Screens.startApp();
        File dir = TemplateDownloadTest.templateDir();
        Intent intent = tapFirstCard();
        String base = "http://127.0.0.1:" + Phone.server.getPort() + "/assets/sea_whisper/";
        assertEquals(base + "sample.mp4", intent.getStringExtra("video"));
        assertEquals(base + "source.dat", intent.getStringExtra("path"));
        assertEquals("Whisper Of The Sea", intent.getStringExtra("name"));
        assertEquals(2, home.prefsManager.getInt("numClick"));

        // Robolectric only records started intents, so the preview is built here from the one the
        // card sent.
        TemplatePreviewActivity preview = Robolectric.buildActivity(TemplatePreviewActivity.class, intent).setup().get();
        assertEquals("Whisper Of The Sea", preview.txtTitle.getText().toString());
        assertEquals(base + "sample.mp4", preview.videoplayer.getCurrentUrl());
        Screens.click(preview.txtCreate);
        // Checked straight after the click, before the download ends and create comes back.
        assertEquals(View.GONE, preview.txtCreate.getVisibility());
        assertEquals(View.VISIBLE, preview.cvProgress.getVisibility());
        Screens.waitFor(() -> preview.txtCreate.getVisibility() == View.VISIBLE);
        // The served source.dat is saved as source.zip in the template folder, and the two must
        // match byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/catalogue/assets/sea_whisper/source.dat").toPath()),
                Files.readAllBytes(new File(dir, "source.zip").toPath()));
        Screens.click(preview.ivBack);
        assertTrue(preview.isFinishing());
    }

    /** Job 7: when the stored count reaches adsCount the counter restarts at 1 and, with no ad loaded, the preview still opens. */
    @Test
    public void counterAtAdsCountResetsAndStillOpens() throws Exception {
        Screens.startApp();
        // The test rests on adsCount being 3, so a stored 3 is already at the limit.
        assertEquals(3, AppConstants.adsCount);
        // Written before HomeActivity is built, so its counter starts from 3.
        new PrefsManager(RuntimeEnvironment.getApplication()).putInt("numClick", 3);
        tapFirstCard();
        assertEquals(1, home.prefsManager.getInt("numClick"));
    }
}
