/*
 * Checks that Constant's stored home list and related texts come back from preferences. It also
 * checks that getAllVideoPath lists only files, with paths and titles in one order, and that
 * HomeAdapter.filter edits the very list it was handed.
 */
package com.zenvilix.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.zenvilix.tube.model.model;
import com.zenvilix.tube.model.related_data_model;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * What the screens keep for offline use, the downloaded videos, and the home list's filter.
 */
public class ConstantTest extends AppTest {

    /**
     * Sets only a few string fields, leaving the rest null, so the tests can see unset fields come
     * back null.
     */
    private static model video(String id, String title) {
        model video = new model();
        video.setId(id);
        video.setVideo_title(title);
        video.setUrl_flv(id + ".mp4");
        video.setYt_views("5");
        video.setSource_id("1");
        return video;
    }

    @Test
    public void storedListAndRelatedTextsComeBack() {
        Constant.storeVideo(app, new ArrayList<>(Arrays.asList(video("1", "Morning Song"), video("2", "River Song"))));
        HashMap<String, String> related = new HashMap<>();
        related.put("1", "{\"related\":[{\"id\":\"2\",\"video_title\":\"River Song\",\"url_flv\":\"2.mp4\"}]}");
        // Stored as given; getRelatedVideo swallows the parse error and returns an empty list for
        // it.
        related.put("3", "not json");
        Constant.storeRelatedVideo(app, related);

        ArrayList<model> stored = Constant.getVideo(app);
        assertEquals(2, stored.size());
        assertEquals("River Song", stored.get(1).getVideo_title());
        assertEquals("2.mp4", stored.get(1).getUrl_flv());
        assertEquals("5", stored.get(1).getYt_views());
        // The description was never set, so storeVideo wrote no value for it and fill left it
        // null.
        assertNull(stored.get(1).getDescription());
        ArrayList<related_data_model> rows = new Constant().getRelatedVideo(app, "1");
        assertEquals("River Song", rows.get(0).getVideo_title());
        assertEquals("2.mp4", rows.get(0).getUrl_flv());
        // Id "2" has no stored text and id "3" has text that isn't JSON; both give an empty list.
        assertTrue(new Constant().getRelatedVideo(app, "2").isEmpty());
        assertTrue(new Constant().getRelatedVideo(app, "3").isEmpty());
    }

    @Test
    public void listsTheDownloadsByPathAndByTitleInOneOrder() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A folder is left out, since only files are listed.
        new File(folder, "a folder").mkdirs();
        new File(folder, "River Song.mp4").createNewFile();
        // Without ".mp4", the name passes unchanged as its title.
        new File(folder, "Morning Song").createNewFile();

        // Files sort by path, so "Morning Song" comes before "River Song.mp4", and both lists
        // share that order.
        assertEquals(Arrays.asList("Morning Song", "River Song"), Constant.getAllVideoPath(app, false));
        assertEquals(Arrays.asList(new File(folder, "Morning Song").getAbsolutePath(), new File(folder, "River Song.mp4").getAbsolutePath()),
                Constant.getAllVideoPath(app, true));
    }

    @Test
    public void filterNarrowsTheHandedListAndBringsItBack() {
        ArrayList<model> rows = new ArrayList<>(Arrays.asList(video("1", "Morning Song"), video("2", "City News"), video("3", "River SONG")));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        HomeAdapter adapter = new HomeAdapter(activity, rows);

        adapter.filter("song");
        assertEquals(2, adapter.getCount());
        // The handed list itself shrank to two rows, because filter works in place.
        assertEquals(2, rows.size());
        assertEquals("River SONG", rows.get(1).getVideo_title());
        adapter.filter("");
        assertEquals(3, rows.size());
        // The empty filter refills from the constructor's copy in its order, so "City News" is
        // back at index 1.
        assertEquals("City News", rows.get(1).getVideo_title());
    }
}
