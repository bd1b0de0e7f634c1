/*
 * Robolectric tests drive HomeActivity by clicking its views and then checking the next started
 * intent, the toasts and the RecentStories list. click returns the intent a tap started, and
 * stories feeds that intent into a new RecentStories. games points GetAllGames at a local file,
 * runs the AsyncTask inline and rebuilds HomeActivity, so the more-games fetch finishes before the
 * assertions run.
 */
package com.norrevia.whatsappstatussave;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.*;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Built once per test instance; games() replaces it, so later click calls act on the rebuilt
     * activity.
     */
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    Intent click(View view) {
        view.performClick();
        // getNextStartedActivity consumes the intent it returns, and it returns null if the tap
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    ListView stories(int id) {
        return Robolectric.buildActivity(RecentStories.class, click(activity.findViewById(id))).setup().get().listView;
    }

    @Test
    public void startAsksForStoragePermission() {
        // 15 is the request code HomeActivity must use for the storage permission. Answering with
        // null arrays must produce the "enable permission" toast.
        assertEquals(15, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(15, null, null);
        assertEquals("please enable permission first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storiesListAndSave() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // With the folder present but empty, RecentStories only toasts and its listView stays
        // null, so the return value is ignored here.
        stories(R.id.GetStories);
        assertEquals("No stories found", ShadowToast.getTextOfLatestToast());
        new File(statuses, "a.jpg").createNewFile();
        new File(statuses, "b.mp4").createNewFile();
        ListView recent = stories(R.id.BtnGetStories);
        assertEquals(2, recent.getCount());
        // Clicking position 1 copies that file into WhatsAppStatusSave, where it becomes the only
        // file and so sits at position 0.
        recent.performItemClick(null, 1, 0);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(recent.getItemAtPosition(1), stories(R.id.SavedStories).getItemAtPosition(0));
    }

    @Test
    public void shareOpensChooser() {
        Intent chooser = click(activity.findViewById(R.id.ImgShare)), send = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals("Share Application", chooser.getStringExtra(EXTRA_TITLE));
        assertEquals(ACTION_SEND + "text/plain", send.getAction() + send.getType());
        assertTrue(send.getStringExtra(EXTRA_TEXT).endsWith("?id=com.norrevia.whatsappstatussave"));
    }

    View games(String path) {
        GetAllGames.mUrl = new File(path).toURI().toString();
        // Runnable::run executes the task on the calling thread during activity setup. Idling the
        // main looper then delivers onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.progressGames.getVisibility());
        return activity.recyclerViewMoreGames;
    }

    @Test
    public void moreGamesListEveryGameOrHideOnUnreadableAddressOrBadAnswer() {
        // missing.json cannot be opened, so it goes to OnFail. pom.xml is read but is not JSON, so
        // it goes to showErrorMessage. In both cases the list must end up hidden.
        assertEquals(View.GONE, games("missing.json").getVisibility());
        assertEquals(View.GONE, games("pom.xml").getVisibility());
        games("stubs/moregames.json");
        // stubs/moregames.json must list two games, and the first must link to an address ending
        // in id=com.example.blocks.
        assertEquals(2, activity.recyclerViewMoreGames.getChildCount());
        assertTrue(click(activity.recyclerViewMoreGames.getChildAt(0)).getDataString().endsWith("id=com.example.blocks"));
    }
}
