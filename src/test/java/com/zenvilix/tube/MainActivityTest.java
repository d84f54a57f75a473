/*
 * Runs the home-list checks inherited from HomeListTest against MainActivity by naming it in
 * host(), then drives MainActivity's own controls under Robolectric. Each test launches the
 * activity and clicks a view or presses back. It then reads the outcome from view visibility, the
 * shadow's next started intent, the latest alert dialog or the last permission request.
 */
package com.zenvilix.tube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * MainActivity's home list jobs, and its own: side menu, progress overlay, store links, exit
 * dialog and storage permission request.
 */
public class MainActivityTest extends HomeListTest {

    /**
     * HomeListTest's inherited tests launch whatever activity this returns, so the shared list
     * jobs are checked on MainActivity.
     */
    @Override
    protected Class<? extends Activity> host() {
        return MainActivity.class;
    }

    @Test
    public void sideMenuOpensAndClosesAndBackHidesTheOverlay() {
        Activity activity = launch(new Intent(app, MainActivity.class));
        View menu = activity.findViewById(R.id.menu);

        // Here btn_share is the control that opens the side menu, and an animation is attached as
        // the menu appears.
        activity.findViewById(R.id.btn_share).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertNotNull(menu.getAnimation());
        activity.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, menu.getVisibility());

        // The overlay is made visible by hand so the back button has something to hide, and both
        // it and the inner progress bar must end up GONE.
        activity.findViewById(R.id.progressBarView).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void rateUsAndOtherAppsOpenTheStoreOrItsWebPage() {
        Activity activity = launch(new Intent(app, MainActivity.class));
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse("market://details?id=com.zenvilix.tube"), shadow.getNextStartedActivity().getData());

        // Without a store app the market: link has no taker, and the web page opens.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "Browser"));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "Browser"), web);
        activity.findViewById(R.id.btn_other_apps).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity activity = launch(new Intent(app, MainActivity.class));

        // Back does not finish at once: it shows a confirmation dialog whose positive button
        // finishes, and settle() lets pending main-thread work run before isFinishing is read.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ከፕሮግራሙ መውጣት ይፈልጋሉ?", dialogMessage());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForStoragePermission() {
        ShadowActivity.PermissionsRequest request = shadowOf(launch(new Intent(app, MainActivity.class))).getLastRequestedPermission();

        // The request code is the activity's public constant, and both storage permissions are
        // asked for together, in this order.
        assertEquals(MainActivity.RequestPermissionCode, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }
}
