package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.example.demoexam.adapter.VideoListAdapter;
import com.example.demoexam.config.AppConstants;
import com.photovideomaker.lyricalstatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.File;

import start.Phone;
import templateapi.TemplateApiServer;

/** Job 4: the template list with its categories, paging, sort, error panel and drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;
    private VideoListAdapter videos;

    private void open() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        videos = (VideoListAdapter) home.rvVideo.getAdapter();
    }

    private void waitForFirst(int size, String name) throws Exception {
        // Matches on both size and first name, because a reload can keep the same size with
        // different contents, as the sort change does with 12 rows.
        Screens.waitFor(() -> videos.items.size() == size && videos.items.get(0).videoName.equals(name));
    }

    private View category(int position) throws Exception {
        // Waits until layout is done and the holder exists, since findViewHolderForAdapterPosition
        // returns null for rows not yet laid out.
        Screens.waitFor(() -> !home.rvCate.isLayoutRequested() && home.rvCate.findViewHolderForAdapterPosition(position) != null);
        return home.rvCate.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Job 4: first category selected with its templates and ad rows; scroll pages, a category tap restarts at page 0, the sort is saved, reloads and holds for the next page. */
    @Test
    public void listsPagesFiltersAndSorts() throws Exception {
        Screens.startApp();
        open();
        waitForFirst(12, "Whisper Of The Sea");
        assertEquals(3, home.rvCate.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, category(0).findViewById(R.id.view_line).getVisibility());
        assertEquals(View.INVISIBLE, category(1).findViewById(R.id.view_line).getVisibility());
        // The first page has 12 rows, with null ad rows at positions 5 and 10. View type 0 marks
        // an ad row and 1 a template.
        assertNull(videos.items.get(5));
        assertNull(videos.items.get(10));
        assertEquals(0, videos.getItemViewType(5));
        assertEquals(1, videos.getItemViewType(6));

        // Scrolling far past the end fetches the next page. It appends two rows, for 14 in all,
        // and leaves the ad row at 10 in place.
        home.rvVideo.scrollBy(0, 100000);
        Screens.waitFor(() -> videos.items.size() == 14);
        assertEquals("Forever In Your Arms", videos.items.get(13).videoName);
        assertNull(videos.items.get(10));

        Screens.click(category(1));
        waitForFirst(2, "Tears In The Night Rain");
        assertEquals(View.VISIBLE, category(1).findViewById(R.id.view_line).getVisibility());

        Screens.click(home.imgSort);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_popular));
        // The sort choice is stored under the video type key before the reload. The reload goes
        // back to the first category and a differently ordered first page.
        assertEquals("popular", home.prefsManager.getString(AppConstants.videoTypeKey));
        waitForFirst(12, "Forever In Your Arms");
        assertEquals(View.VISIBLE, category(0).findViewById(R.id.view_line).getVisibility());
        home.rvVideo.scrollBy(0, 100000);
        Screens.waitFor(() -> videos.items.size() == 14);
        // The second page keeps the popular order: the default order's first template now arrives
        // last, at position 13.
        assertEquals("Whisper Of The Sea", videos.items.get(13).videoName);
    }

    /** A row's preview takes its own asset base: a template without a category comes from the other one. */
    @Test
    public void eachRowOpensItsOwnTemplate() throws Exception {
        Screens.startApp();
        // This value is not put back afterwards. It only has to differ from the category base so
        // that the expected URL tells the two bases apart.
        AppConstants.magicAssetBaseUrl = AppConstants.assetBaseUrl + "uncategorised/";
        open();
        waitForFirst(12, "Whisper Of The Sea");
        // Clearing the category on the loaded item makes its row use the magic asset base once the
        // row is rebound.
        videos.items.get(0).categoryId = null;
        videos.notifyDataSetChanged();
        // Waiting for position 1 ensures the rebind after notifyDataSetChanged has finished before
        // row 0 is tapped.
        Screens.waitFor(() -> !home.rvVideo.isLayoutRequested() && home.rvVideo.findViewHolderForAdapterPosition(1) != null);
        Screens.click(home.rvVideo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_play));
        assertEquals(AppConstants.magicAssetBaseUrl + "sea_whisper/sample.mp4", Screens.nextStarted().getStringExtra("video"));
    }

    /** A category error closes the loading dialog; a page lost to a network error is asked for again by the next scroll. */
    @Test
    public void failedRequestsLeaveTheListUsable() throws Exception {
        Screens.startApp();
        String token = AppConstants.token;
        // A token the stub rejects makes the category request fail. The test only needs the
        // loading dialog to close.
        AppConstants.token = "expired";
        open();
        Screens.waitFor(() -> !home.loadingDialog.isShowing());
        AppConstants.token = token;
        open();
        waitForFirst(12, "Whisper Of The Sea");
        int port = Phone.server.getPort();
        // Stopping the server makes the next page request fail at the network level, while the
        // first page stays loaded.
        Phone.server.stop();
        try {
            home.rvVideo.scrollBy(0, 100000);
            Screens.waitFor(() -> home.aviLoader.getVisibility() == View.GONE);
        } finally {
            // Restarts on the same port because Phone.startServices wrote that port into
            // target/database.json.
            Phone.server = TemplateApiServer.start(new File("stubs/catalogue"), port);
        }
        assertEquals(12, videos.items.size());
        // Scrolling away and back is what asks for the lost page again.
        home.rvVideo.scrollBy(0, -100000);
        home.rvVideo.scrollBy(0, 100000);
        Screens.waitFor(() -> videos.items.size() == 14);
        assertEquals("Forever In Your Arms", videos.items.get(13).videoName);
    }

    /** Job 4: offline shows the error panel; Try again once online loads the list. */
    @Test
    public void offlineShowsErrorPanelAndTryAgainLoads() throws Exception {
        Screens.startApp();
        // network(false) leaves no active network, which shows the error panel instead of the
        // list.
        Phone.network(false);
        open();
        assertEquals(View.VISIBLE, home.llErrorInfo.getVisibility());
        assertEquals(View.GONE, home.llData.getVisibility());
        Phone.network(true);
        Screens.click(home.txtErrorAction);
        waitForFirst(12, "Whisper Of The Sea");
        assertEquals(View.GONE, home.llErrorInfo.getVisibility());
        assertEquals(View.VISIBLE, home.llData.getVisibility());
    }

    /** Job 4: the drawer rows' screens and intents, and the update check's flag and version rule. */
    @Test
    public void drawerRowsAndUpdateCheck() throws Exception {
        Screens.startApp();
        open();
        Screens.click(home.llMycreation);
        assertEquals(MyCreationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.click(home.llPrivacy);
        Intent policy = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());
        Screens.click(home.llShare);
        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        String market = "market://details?id=" + home.getPackageName();
        Screens.click(home.llRate);
        assertEquals(market, Screens.nextStarted().getDataString());

        int isUpdate = AppConstants.isUpdate;
        int version = AppConstants.currentVersion;
        try {
            AppConstants.isUpdate = 1;
            AppConstants.currentVersion = 2;
            // With the flag set, current version 2 sends the user to the store and version 1 shows
            // the up-to-date toast.
            Screens.click(home.checkUpdate);
            assertEquals(market, Screens.nextStarted().getDataString());
            AppConstants.currentVersion = 1;
            Screens.click(home.checkUpdate);
            assertEquals("Your app is UpToDate", ShadowToast.getTextOfLatestToast());
            int toasts = ShadowToast.shownToastCount();
            AppConstants.isUpdate = 0;
            AppConstants.currentVersion = 2;
            // With the flag cleared and version 2, nothing starts and no toast is added.
            Screens.click(home.checkUpdate);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(toasts, ShadowToast.shownToastCount());
            // without an app store, rate and update start nothing and the list stays
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            AppConstants.isUpdate = 1;
            Screens.click(home.checkUpdate);
            Screens.click(home.llRate);
            assertFalse(home.isFinishing());
        } finally {
            // Puts the update statics back even when an assertion fails, so the values changed
            // here do not outlive the test.
            AppConstants.isUpdate = isUpdate;
            AppConstants.currentVersion = version;
        }
    }
}
