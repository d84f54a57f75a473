/*
 * Runs DataManager against its offlineData table. A second insert with the same id leaves one row,
 * and getAlldata gives back all 27 values in insert order. inDatabase counts a stored id as 1 and
 * an absent one as 0, and answers 0 once the database is closed.
 */
package com.zenvilix.tube;

import static org.junit.Assert.assertEquals;

import com.zenvilix.tube.model.model;
import com.zenvilix.tube.util.DataManager;

import org.junit.Test;

import java.util.ArrayList;

/**
 * DataManager over the offlineData table of assets/databases/offlinedata.db.
 */
public class DataManagerTest extends AppTest {

    private static void insert(DataManager rows, String id, String title) {
        // Ties the id into the unique id, yt id and file name, so a swapped column shows up in the
        // joined string.
        rows.insertOfflineData(id, "u" + id, title, "description", "yt" + id, "120", "thumb", "5", "Music", "1",
                "0", "2026-12-01", "2026-11-01", "47", id + ".mp4", "1", "am", "0", "0", "1", "0", "0", "1", "1",
                "slug", "2 days ago", "2:00");
    }

    @Test
    public void keepsOneRowPerIdWithEveryColumn() {
        DataManager rows = DataManager.getInstance(app);
        rows.open();
        insert(rows, "7", "Rain Song");
        // A second insert for id 7 is ignored: the row keeps its first title, "Rain Song".
        insert(rows, "7", "Rain Song again");
        insert(rows, "8", "River Song");

        ArrayList<model> all = rows.getAlldata();
        assertEquals(2, all.size());
        model first = all.get(0);
        // Joining every getter with "|" checks that each value lands in its own field, in the
        // order it was inserted.
        assertEquals("7|u7|Rain Song|description|yt7|120|thumb|5|Music|1|0|2026-12-01|2026-11-01|47|7.mp4|1|am|0|0|1|0|0|1|1|slug|2 days ago|2:00",
                String.join("|", first.getId(), first.getUniq_id(), first.getVideo_title(), first.getDescription(),
                        first.getYt_id(), first.getYt_length(), first.getYt_thumb(), first.getYt_views(), first.getCategory(),
                        first.getSubmitted_user_id(), first.getSubmitted(), first.getLastwatched(), first.getAdded(),
                        first.getSite_views(), first.getUrl_flv(), first.getSource_id(), first.getLanguage(),
                        first.getAge_verification(), first.getLast_check(), first.getStatus(), first.getFeatured(),
                        first.getRestricted(), first.getAllow_comments(), first.getAllow_embedding(), first.getVideo_slug(),
                        first.getAddedby(), first.getYt_time()));
        assertEquals(1, rows.inDatabase("7"));
        assertEquals(0, rows.inDatabase("9"));
        rows.close();
        // Once closed, inDatabase answers 0 even for a stored id.
        assertEquals(0, rows.inDatabase("7"));
    }
}
