/*
 * Robolectric tests of ResultActivity covering its startup views, the interstitial ad and rating
 * prompt after seven seconds, where the rating buttons lead, and how back presses finish it. The
 * prompt helper advances the main looper and fetches the newest dialog. The click helper presses a
 * button and reports the URI of any activity that click started. The resolve helper registers a
 * handler for a store URI so that launching it can succeed.
 */
package com.norlevik.facelike.autofblike;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.google.android.gms.ads.InterstitialAd;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private ResultActivity activity;

    @Before
    public void open() {
        // setup() drives a fresh activity through create, start and resume, leaving its delayed
        // tasks queued on the main looper.
        activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    private AlertDialog prompt() {
        // Idling seven seconds runs every main-looper task due in that span, including the delayed
        // prompt; the result is null if no dialog was built.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private Uri click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so each click sees only what it
        // started; null means nothing was launched.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getData();
    }

    private Uri resolve(String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page + "?id=" + activity.getPackageName()));
        // Registering a ResolveInfo makes the package manager report a handler for exactly this
        // intent, page plus ?id= and the package name.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, new ResolveInfo());
        return intent.getData();
    }

    @Test
    public void screenOpensWithBarAtFullAndBanner() {
        // One second of idle time lets startup work on the bar run before its progress is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        AnimateHorizontalProgress bar = activity.findViewById(R.id.animate_progress_bar);
        assertEquals(1000, bar.getMax());
        assertEquals(1000, bar.getProgress());
        assertNotNull(activity.findViewById(R.id.tv1));
        assertNotNull(activity.findViewById(R.id.adView1));
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void adThenRatingPromptAfterSevenSecondsAndAdReloads() throws Exception {
        Field field = ResultActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(activity);
        // After only one queued task the ad is still unloaded; it reports loaded once the
        // seven-second idle in prompt has run.
        shadowOf(getMainLooper()).runOneTask();
        assertFalse(ad.isLoaded());
        AlertDialog dialog = prompt();
        assertTrue(ad.isLoaded());
        assertEquals("Rate Application", shadowOf(dialog).getTitle());
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(primary, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
    }

    @Test
    public void rateOpensStoreAppElseItsWebPage() {
        Uri web = resolve("http://play.google.com/store/apps/details");
        // With activity checks on, starting an intent nobody resolves throws, so the first click
        // can only reach the registered web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        AlertDialog dialog = prompt();
        assertEquals(web, click(dialog, AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        // Once the market URI also resolves, the same positive button prefers it over the web
        // page.
        Uri market = resolve("market://details");
        assertEquals(market, click(dialog, AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void noDismissesAndStartsNothing() {
        AlertDialog dialog = prompt();
        assertNull(click(dialog, AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backFinishesAfterTheAdClosesOrAtOnceWithoutAd() {
        // The first back press does not finish at once; finishing waits until the queued
        // main-looper tasks run.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // A second activity gets two back presses without any idling, and is finishing straight
        // after them.
        var second = Robolectric.buildActivity(ResultActivity.class).setup();
        second.get().onBackPressed();
        second.get().onBackPressed();
        assertTrue(second.get().isFinishing());
        second.destroy();
        prompt();
        // After destroy, letting the prompt delay pass leaves alertDialogue null, so the destroyed
        // activity builds no prompt.
        assertNull(second.get().alertDialogue);
    }
}
