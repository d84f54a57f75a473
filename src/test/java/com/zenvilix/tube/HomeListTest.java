/*
 * Home list tests shared by each host activity that a subclass names in host(). Each launch builds
 * the host, and settle then runs its queued fetches. Helpers type a search and press the search
 * action, click the load-more footer and tap a row, returning the intent the tap started. The
 * tests cover page one and what gets stored, the server-error dialog, the offline fallback to
 * stored rows and downloaded copies, online search against offline filtering, clearing the box,
 * loading more, taps and dynamic links.
 */
package com.zenvilix.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home list's jobs, which MainActivity and FragmentOnline (in its host) both offer.
 */
public abstract class HomeListTest extends AppTest {

    /**
     * The ten titles of page one as the list shows them, HTML decoded; the stored copies keep the
     * raw entities.
     */
    static final List<String> PAGE_ONE = Arrays.asList("Morning Song", "Highland Song", "River Song", "Wedding Song",
            "Harvest Song", "Evening Song", "Market Day Song", "Rain Song", "Coffee & Tea Song", "Lullaby Song");

    protected abstract Class<? extends Activity> host();

    protected Activity launch(Intent intent) {
        Activity activity = Robolectric.buildActivity(host(), intent).setup().get();
        settle();
        return activity;
    }

    protected ListView list(Activity activity) {
        return activity.findViewById(R.id.list_item);
    }

    protected List<String> shown(Activity activity) {
        return titles(list(activity), R.id.txt_name);
    }

    /**
     * settle(), with the list laid out again between the fetch and its answer, as a frame may do:
     * ListView throws there when its adapter's rows changed with no notice.
     */
    protected void settleShown(Activity activity) {
        // runAll finishes the fetch but leaves its answer posted to the main looper. A layout done
        // here throws if the rows changed without notice, and only then does settle deliver the
        // answer.
        background.runAll();
        ReflectionHelpers.callInstanceMethod(list(activity), "layoutChildren");
        settle();
    }

    protected void search(Activity activity, String text) {
        EditText box = activity.findViewById(R.id.edit_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settleShown(activity);
    }

    protected void loadMore(Activity activity) {
        ListView list = list(activity);
        // The last adapter view is the footer that titles leaves out; clicking it asks for the
        // next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        settleShown(activity);
    }

    protected Intent tapRow(Activity activity, int row) {
        // The position and id are both the row index; the item click listener needs no view.
        list(activity).performItemClick(null, row, row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsPageOneAndStoresIt() throws Exception {
        startBackend();
        Activity activity = launch(new Intent(app, host()));

        assertEquals(PAGE_ONE, shown(activity));
        ListView list = list(activity);
        assertTrue(list.getChildCount() > 0 && list.getHeight() > 0);
        // One row's texts in view order: time, title, category, views, addedby text, and Online
        // because no download exists.
        assertEquals(Arrays.asList("2:17", "Morning Song", "Music", "47", "2 days ago", "Online"),
                texts(list.getAdapter().getView(0, null, list)));
        List<String> stored = new ArrayList<>();
        for (com.zenvilix.tube.model.model video : Constant.getVideo(app)) {
            stored.add(video.getVideo_title());
        }
        assertEquals(Arrays.asList("Morning Song", "Highland Song", "River Song", "Wedding Song", "Harvest Song",
                "Evening Song", "Market Day Song", "Rain Song", "Coffee &amp; Tea Song", "Lullaby Song"), stored);
        // Video 1's related text was stored too, so it parses offline into its first related row.
        assertEquals("Highland Song", new Constant().getRelatedVideo(app, "1").get(0).getVideo_title());
    }

    @Test
    public void anEmptyAnswerShowsTheServerError() {
        // No backend is started, so the fetch gets no answer.
        launch(new Intent(app, host()));

        assertEquals(app.getString(R.string.servererror), dialogMessage());
    }

    @Test
    public void offlineShowsTheStoredListOrTheServerError() throws Exception {
        startBackend();
        // Loading more first stores 20 rows, so row 15 from page two exists offline later.
        loadMore(launch(new Intent(app, host())));
        backend.stop();
        backend = null;
        // A start that reaches no server shows the error and keeps the stored list.
        launch(new Intent(app, host()));
        assertEquals(app.getString(R.string.servererror), dialogMessage());
        // Only from here on is the device offline, so the next launch reads the stored list.
        offline();

        Activity stored = launch(new Intent(app, host()));
        assertEquals(PAGE_ONE, shown(stored).subList(0, 10));
        Intent tap = tapRow(stored, 15);
        assertEquals("new-bridge-opens.mp4", tap.getStringExtra("video_url"));
        // The copy is named after the title, so the player plays that local file.
        File copy = downloaded("New Bridge Opens");
        Videoplayer player = Robolectric.buildActivity(Videoplayer.class, tap).setup().get();
        assertEquals(copy.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.video_local_view)).getVideoPath());

        // An empty stored list leaves nothing to show offline: the error appears and searching
        // sets no adapter.
        Constant.storeVideo(app, new ArrayList<com.zenvilix.tube.model.model>());
        Activity empty = launch(new Intent(app, host()));
        assertEquals(app.getString(R.string.servererror), dialogMessage());
        search(empty, "rain");
        assertNull(list(empty).getAdapter());
    }

    @Test
    public void searchesOnlineAndFiltersOffline() throws Exception {
        startBackend();
        Activity activity = launch(new Intent(app, host()));
        search(activity, "DAY");
        assertEquals(Arrays.asList("Market Day Song"), shown(activity));

        // Launched online, then taken offline before searching, so "rAIN" filters the shown rows
        // locally, in any case.
        Activity offline = launch(new Intent(app, host()));
        offline();
        search(offline, "rAIN");
        assertEquals(Arrays.asList("Rain Song"), shown(offline));
    }

    @Test
    public void clearingTheBoxBringsTheHomeListBack() throws Exception {
        startBackend();
        Activity activity = launch(new Intent(app, host()));
        search(activity, "bridge");
        assertEquals(Arrays.asList("New Bridge Opens"), shown(activity));
        // The tap opens the found row, not page one's first row.
        assertEquals("new-bridge-opens.mp4", tapRow(activity, 0).getStringExtra("video_url"));

        ((EditText) activity.findViewById(R.id.edit_search)).setText("");
        // Emptying the text alone, with no search action, reloads page one.
        settle();
        assertEquals(PAGE_ONE, shown(activity));
        assertEquals("1", tapRow(activity, 0).getStringExtra("video_id"));
    }

    @Test
    public void loadsMoreOfTheHomeListAndOfASearch() throws Exception {
        startBackend();
        Activity activity = launch(new Intent(app, host()));
        loadMore(activity);
        assertEquals(20, shown(activity).size());
        assertEquals("Rail Line Update", shown(activity).get(19));

        // Clearing the box reloads page 1 over the 20 rows shown; load more then asks page 2 again.
        EditText box = activity.findViewById(R.id.edit_search);
        box.setText("rail");
        box.setText("");
        settleShown(activity);
        assertEquals(PAGE_ONE, shown(activity));
        loadMore(activity);
        assertEquals("Rail Line Update", shown(activity).get(19));

        // Twice, so a search after an earlier search's load more starts again from that search's
        // first page.
        for (int times = 0; times < 2; times++) {
            search(activity, "song");
            assertEquals(10, shown(activity).size());
            loadMore(activity);
            assertEquals(Arrays.asList("Festival Song", "Mountain Song"), shown(activity).subList(10, 12));
        }
        Intent tap = tapRow(activity, 11);
        assertEquals("12", tap.getStringExtra("video_id"));
        // Row 12 has an empty url, which passes on as "" rather than null.
        assertEquals("", tap.getStringExtra("video_url"));
    }

    @Test
    public void aTapOpensThatVideo() throws Exception {
        startBackend();
        Intent started = tapRow(launch(new Intent(app, host())), 2);

        assertEquals(Videoplayer.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("video_id"));
        assertEquals("River Song", started.getStringExtra("video_title"));
        assertEquals("river-song.mp4", started.getStringExtra("video_url"));
    }

    @Test
    public void aDynamicLinkOpensItsVideo() throws Exception {
        startBackend();
        // A dynamic link whose link parameter carries a percent-encoded watch.php address with
        // id=7.
        Uri link = Uri.parse("https://links.example/?link=https://www.videosite.example/watch.php?id%3D7%26vid%3Du55433&apn=com.zenvilix.tube&efr=1");
        Activity activity = launch(new Intent(Intent.ACTION_VIEW, link, app, host()));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Videoplayer.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("video_id"));
    }
}
