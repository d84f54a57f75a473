package com.zenvilix.tube;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command of the README, not a test: starts the backend stand-in, launches the launcher
 * activity under Robolectric (-Dlaunch=FragmentOnlineActivity names FragmentOnline's host), lets
 * its loads finish and prints what the screen shows.
 */
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        startBackend();
        String name = System.getProperty("launch", "MainActivity");
        Activity activity = Robolectric.buildActivity(Class.forName("com.zenvilix.tube." + name).asSubclass(Activity.class)).setup().get();
        settle();
        System.out.println("== " + activity.getTitle() + " (" + name + ")");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        ListView list = activity.findViewById(R.id.list_item);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            System.out.println(String.join(" | ", texts(list.getAdapter().getView(i, null, list))));
        }
    }
}
