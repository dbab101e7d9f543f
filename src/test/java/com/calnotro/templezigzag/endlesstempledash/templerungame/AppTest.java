/*
 * Drives the game activity under Robolectric and checks what each static Vistati entry point does.
 * It watches two things: the method names the ad SDK logs under tag CORESDK, and the intents the
 * activity starts. Most tests build ActionActivity through start(), which clears the log, so only
 * calls made after setup are counted. The first two tests keep the log from construction so they
 * can see the SDK lifecycle calls. The last test passes null to Vistati.init and expects every
 * call to be dropped.
 */
package com.calnotro.templezigzag.endlesstempledash.templerungame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.welsanor.comfo.Vistati;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Only the message strings are kept, in the order they were logged, so each test compares an
     * exact sequence of SDK method names.
     */
    private static List<String> sdk() {
        return ShadowLog.getLogsForTag("CORESDK").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static ActionActivity start() {
        ActionActivity a = Robolectric.buildActivity(ActionActivity.class).setup().get();
        // Clearing after setup drops the built and onResumeSDK lines, so a test sees only what its
        // own calls cause.
        ShadowLog.clear();
        return a;
    }

    /**
     * Covers the three visible effects a Vistati call can have: an SDK call, a started activity,
     * or the activity finishing.
     */
    private static void assertNothingHappened(ActionActivity a) {
        assertEquals(List.of(), sdk());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void launcherOpensGame() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest rather than named here, so the test follows
        // whichever activity is marked as launcher; that activity must start ActionActivity and
        // then finish.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActionActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Robolectric does not launch the started intent itself, so it is fed to a new
        // ActionActivity; the log must then hold the constructor line followed by the resume call.
        Robolectric.buildActivity(ActionActivity.class, game).setup();
        assertEquals(List.of("built", "onResumeSDK"), sdk());
    }

    @Test
    public void lifecycleReachesSdk() {
        ActivityController<ActionActivity> c = Robolectric.buildActivity(ActionActivity.class).setup();
        // Vistati.newHome must point at the live activity after setup and must be null once the
        // activity is destroyed.
        assertSame(c.get(), Vistati.newHome);
        c.pause().stop().destroy();
        assertNull(Vistati.newHome);
        // Stop adds no SDK call, so the full lifecycle gives exactly four lines.
        assertEquals(List.of("built", "onResumeSDK", "onPauseSDK", "onDestroySDK"), sdk());
    }

    @Test
    public void exitShowsExitAndFinishes() {
        ActionActivity a = start();
        // With the stub, showExit finishes the activity, so isFinishing shows that the exit path
        // was taken.
        Vistati.newExit();
        assertEquals(List.of("showExit"), sdk());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateAndMoreOpenMarketListing() {
        ActionActivity a = start();
        Vistati.newRate();
        Vistati.newMore();
        for (int i = 0; i < 2; i++) {
            // Both calls must give the same market intent, and getNextStartedActivity pops them in
            // start order.
            Intent market = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
            // The flags are compared as a whole, so any added or missing flag fails the test.
            assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, market.getFlags());
        }
    }

    @Test
    public void rateFallsBackToWebPage() {
        ActionActivity a = start();
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // URL is registered here, so the market intent fails and the http store page is expected
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + a.getPackageName());
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        Vistati.newRate();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(web, opened.getData());
    }

    @Test
    public void pauseDoesNothing() {
        ActionActivity a = start();
        Vistati.newPause();
        assertNothingHappened(a);
    }

    @Test
    public void interShowsPopupEveryThirdCall() {
        start();
        // Six calls must give video, video, popup, twice over: every third call (calls 3 and 6)
        // shows a popup.
        for (int i = 0; i < 6; i++) Vistati.newInter();
        assertEquals(List.of("showVideo", "showVideo", "showPopup", "showVideo", "showVideo", "showPopup"), sdk());
    }

    @Test
    public void videoShowsVideo() {
        start();
        Vistati.newVideo();
        assertEquals(List.of("showVideo"), sdk());
    }

    @Test
    public void showAdFollowsPlacement() {
        start();
        Vistati.newShowAd("level_passlevel");
        Vistati.newShowAd("game_pause");
        Vistati.newShowAd("passlevel_pause");
        Vistati.newShowAd("menu");
        // The expected mapping is that level_passlevel and passlevel_pause show a video, while
        // game_pause and menu show a popup.
        assertEquals(List.of("showVideo", "showPopup", "showVideo", "showPopup"), sdk());
    }

    @Test
    public void callsDroppedWithoutHandler() {
        ActionActivity a = start();
        // After init(null), every call below, exit included, must have no SDK, intent or finish
        // effect.
        Vistati.init(null);
        Vistati.newExit();
        Vistati.newRate();
        Vistati.newMore();
        Vistati.newInter();
        Vistati.newVideo();
        Vistati.newShowAd("passlevel_pause");
        assertNothingHappened(a);
    }
}
