/*
 * Tests the search screen against the stub server that startApp sets up. One test reaches the
 * screen from HomeActivity's search box; the other builds it offline with a search term already in
 * the intent. waitForResults is the shared wait: it polls the adapter's items until the expected
 * count and first name appear, then checks that the results panel shows and the error panel is
 * hidden. The search field is set by each test and results by the helper, and the waiting lambdas
 * read both.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.example.demoexam.adapter.VideoListAdapter;
import com.example.demoexam.config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Phone;

/** Job 5: search from the home search box, its results, panels and paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity search;
    private VideoListAdapter results;

    /**
     * The adapter is fetched before waiting so the lambda watches the list that gets filled. The
     * && means items.get(0) is only read once the size matches, so an empty list cannot throw.
     */
    private void waitForResults(int size, String first) throws Exception {
        results = (VideoListAdapter) search.rvVideo.getAdapter();
        Screens.waitFor(() -> results.items.size() == size && results.items.get(0).videoName.equals(first));
        assertEquals(View.VISIBLE, search.rlView.getVisibility());
        assertEquals(View.GONE, search.llErrorInfo.getVisibility());
    }

    /** Job 5: the home box's search action opens the results; no match shows "No Result"; clear empties the box. */
    @Test
    public void searchesFromHomeAndShowsNoResultAndClears() throws Exception {
        Screens.startApp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.etSearch.setText("rain");
        home.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search = Screens.openStarted(SearchActivity.class);
        assertEquals("rain", search.getIntent().getStringExtra(AppConstants.searchType));
        // The home box must be emptied once its search has been handed on.
        assertEquals("", home.etSearch.getText().toString());
        waitForResults(2, "Tears In The Night Rain");
        assertEquals("Dancing In The Rain With You", results.items.get(1).videoName);
        assertEquals(View.VISIBLE, search.imgCancel.getVisibility());

        // A second search is run from the results screen's own box. A term with no match must swap
        // the results panel for the error panel.
        search.etSearch.setText("zzz");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> search.llErrorInfo.getVisibility() == View.VISIBLE);
        assertEquals("No Result", search.txtErrorTitle.getText().toString());
        assertEquals(View.GONE, search.rlView.getVisibility());

        Screens.click(search.imgCancel);
        assertEquals("", search.etSearch.getText().toString());
        // After clearing, the cancel icon is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, search.imgCancel.getVisibility());
    }

    /** Job 5: offline shows "No Internet" with Try again, which retries online; scrolling to the end loads the next page. */
    @Test
    public void offlinePanelRetriesAndScrollLoadsNextPage() throws Exception {
        Screens.startApp();
        Phone.network(false);
        // The one-letter term o matches enough videos to fill more than one page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra(AppConstants.searchType, "o");
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, search.llErrorInfo.getVisibility());
        assertEquals("No Internet", search.txtErrorTitle.getText().toString());
        assertEquals(View.VISIBLE, search.txtErrorAction.getVisibility());

        Phone.network(true);
        Screens.click(search.txtErrorAction);
        waitForResults(12, "Whisper Of The Sea");
        // The entries at 5 and 10 in the list of 12 carry no video; the test only checks that they
        // are null.
        assertNull(results.items.get(5));
        assertNull(results.items.get(10));

        // Scrolling far past the end reaches the last row and loads the next page. The 12 items
        // plus 5 more give 17, with another null entry at 15.
        search.rvVideo.scrollBy(0, 100000);
        Screens.waitFor(() -> results.items.size() == 17);
        assertNull(results.items.get(15));
        assertEquals("Forever In Your Arms", results.items.get(16).videoName);
    }
}
