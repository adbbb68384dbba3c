/*
 * Robolectric tests of the game screen, each reached the way a user reaches it: the settings
 * screen is launched and its mode set, and the intent its OK button starts is used to build
 * TimerActivity. Moves are made by touch events on each player's area. Time passes only as the
 * main looper is idled, so clock readings follow exactly from the idled milliseconds. Results are
 * checked through the shown texts and icons and the static ctApplication fields, and through
 * private fields read by reflection where there is no accessor.
 */
package com.solravo.android.chesstimer;

import static com.solravo.android.chesstimer.ReglagesActivityTest.idle;
import static com.solravo.android.chesstimer.ReglagesActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravo.android.chesstimer.util.MirroredTextViewCote;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {
	TimerActivity activity;
	/**
	 * Kept so tests can drive pause, resume and teardown of the game screen themselves.
	 */
	ActivityController<TimerActivity> controller;

	@Before
	public void freshState() {
		// Reuses the settings test's reset, including the zero frame delay, so both classes start
		// from the same static state.
		new ReglagesActivityTest().freshState();
	}

	/** The game screen as the settings' OK starts it. */
	TimerActivity play(ReglagesActivity settings) {
		settings.findViewById(R.id.btn_reglage_ok).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		// OK only records the intent; setup() then creates and shows TimerActivity from it,
		// replacing activity and controller for the helpers below.
		controller = Robolectric.buildActivity(TimerActivity.class, next).setup();
		activity = controller.get();
		return activity;
	}

	TimerActivity game(int mode) {
		ReglagesActivity settings = ReglagesActivityTest.launch();
		// setMode is called directly, skipping the mode dialog.
		settings.setMode(mode);
		return play(settings);
	}

	View view(int id) {
		return activity.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	int image(int id) {
		// Icons are compared by the resource id their drawable was created from.
		return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
	}

	void tap(int id) {
		touch(view(id), MotionEvent.ACTION_DOWN);
		touch(view(id), MotionEvent.ACTION_UP);
		// Down and up with no idle between them make a tap of zero length; idle(0) then runs
		// whatever the up posted.
		idle(0);
	}

	@Test
	public void opensWithLimitsAndModeLabel() {
		game(2);
		for (int id : new int[] {R.id.txt_timer_white, R.id.txt_timer_black, R.id.txt_timer_white_autre, R.id.txt_timer_black_autre}) {
			// In Fischer all four clock texts start at 10:00:0, that is minutes, seconds and
			// tenths.
			assertEquals("10:00:0", text(id));
		}
		assertEquals("0", text(R.id.txt_NbCoup_white));
		assertEquals("0", text(R.id.txt_NbCoup_black));
		// The mode label adds the 5 s increment, and the Bronstein delay text stays hidden.
		assertEquals("Fischer   00:05", text(R.id.txt_ModeJeu_white));
		assertEquals(View.INVISIBLE, view(R.id.txt_delay_bronstein_white).getVisibility());
		// Keep-screen-on is set on the parent of white's area.
		assertTrue(((View) view(R.id.rl_white_main).getParent()).getKeepScreenOn());

		ReglagesActivity settings = ReglagesActivityTest.launch();
		settings.setMode(3);
		settings.findViewById(R.id.img_reglage_plus_incr).performClick();
		play(settings);
		// A Bronstein game built from a fresh settings screen with one increment click shows its
		// mode label and a visible delay text on black's side.
		assertEquals("Bronstein(0:01)", text(R.id.txt_ModeJeu_black));
		assertEquals(View.VISIBLE, view(R.id.txt_delay_bronstein_black).getVisibility());
	}

	@Test
	public void tappingWhiteRunsWhiteClock() {
		game(0);
		tap(R.id.rl_white_main);
		idle(1000);
		// The first tap on white's area starts white's clock; one idled second leaves 599 000 ms.
		assertEquals(599000, ctApplication.whiteRemainingMs);
		// White's clock, its copy on black's half, white's move time and black's gap label all
		// reflect that one second; the rate icons favour black, and the play icon has switched to
		// pause.
		assertEquals("9:59:0", text(R.id.txt_timer_white));
		assertEquals("9:59:0", text(R.id.txt_timer_black_autre));
		assertEquals("0:01:0", text(R.id.txt_TempsCeCoup_white));
		assertEquals("10:00:0", text(R.id.txt_timer_black));
		assertEquals("- 0:01", text(R.id.txt_ecart_black));
		assertEquals(R.drawable.rate_bad_big, image(R.id.imgRateWHITE));
		assertEquals(R.drawable.rate_good_big, image(R.id.imgRateBLACK));
		assertEquals(R.drawable.ic_action_pause, image(R.id.imagePlayPause));
	}

	@Test
	public void onlyTheMoverEndsTheMove() {
		game(0);
		tap(R.id.rl_white_main);
		tap(R.id.rl_black_main);
		// A tap on black's area during white's turn is ignored: the turn and black's move count
		// are unchanged.
		assertTrue(activity.whiteTurn);
		assertEquals(0, ctApplication.blackMoves);

		idle(500);
		// White's second tap ends the move: the count becomes 1 and the turn passes to black.
		// White's clock is then frozen while black is charged the next second, 600 000 − 1 000 =
		// 599 000.
		tap(R.id.rl_white_main);
		assertEquals("1", text(R.id.txt_NbCoup_white));
		assertFalse(activity.whiteTurn);
		long white = ctApplication.whiteRemainingMs;
		idle(1000);
		assertEquals(white, ctApplication.whiteRemainingMs);
		assertEquals(599000, ctApplication.blackRemainingMs);
	}

	@Test
	public void fischerIncrementStaysAfterTicks() {
		game(2);
		tap(R.id.rl_white_main);
		idle(1000);
		tap(R.id.rl_white_main);
		// One second, then the end of the move: 600 000 − 1 000 + 5 000 = 604 000, shown as
		// 10:04:0.
		assertEquals("10:04:0", text(R.id.txt_timer_white));
		tap(R.id.rl_black_main);
		idle(1000);
		assertEquals(603000, ctApplication.whiteRemainingMs);
		// Black ends its move at once, gaining 5 000 to reach 605 000, and white's next second
		// leaves 603 000, so the added increment survives later ticks.
		assertEquals(605000, ctApplication.blackRemainingMs);
	}

	@Test
	public void bronsteinChargesOnlyPastTheDelay() {
		game(3);
		tap(R.id.rl_white_main);
		idle(2000);
		// After 2 s the delay countdown reads 0:03:0, which puts the delay at 5 s, and the main
		// clock has not moved.
		assertEquals("0:03:0", text(R.id.txt_delay_bronstein_white));
		assertEquals("10:00:0", text(R.id.txt_timer_white));
		idle(18000);
		// A 20 s move is charged only the 15 s past the delay.
		tap(R.id.rl_white_main);
		idle(1000);
		tap(R.id.rl_black_main);
		// Black's 1 s move stays inside the delay, so nothing is consumed.
		assertEquals(0, ctApplication.blackConsumedMs);
		idle(20000);
		tap(R.id.rl_white_main);
		// A second 20 s white move gives 600 − 15 − 15 = 570 s, shown as 9:30:0.
		assertEquals("9:30:0", text(R.id.txt_timer_white));
	}

	@Test
	public void pauseStopsTicksAndTapsUntilResumed() {
		game(0);
		tap(R.id.rl_white_main);
		idle(1000);
		view(R.id.imagePlayPause).performClick();
		assertEquals(R.drawable.ic_action_play, image(R.id.imagePlayPause));
		idle(5000);
		tap(R.id.rl_white_main);
		assertFalse(activity.timerRunning);
		// While paused, neither the idled 5 s nor a tap on white's area moves the clock, which
		// holds at 599 000.
		assertEquals(599000, ctApplication.whiteRemainingMs);

		view(R.id.imagePlayPause).performClick();
		assertEquals(R.drawable.ic_action_pause, image(R.id.imagePlayPause));
		idle(1000);
		// Resuming restarts white's clock: one more second gives 598 000.
		assertEquals(598000, ctApplication.whiteRemainingMs);
	}

	@Test
	public void ringingCallPauses() {
		game(0);
		// One pause and resume cycle comes before play, so the single registration asserted below
		// shows that resuming does not add a second listener.
		controller.pause().resume();
		tap(R.id.rl_white_main);
		TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(activity.timerRunning);
		idle(1000);
		// A ringing call stops the clock at once, so the idled second leaves white at 600 000.
		assertEquals(600000, ctApplication.whiteRemainingMs);
		// The shadow's private registration map is read by reflection; tearing the activity down
		// must empty it.
		Map<?, ?> listeners = ReflectionHelpers.getField(shadowOf(phone), "phoneStateRegistrations");
		assertEquals(1, listeners.size());
		controller.pause().stop().destroy();
		assertEquals(0, listeners.size());
	}

	@Test
	public void timeRunningOutNamesWinnerAndCloses() {
		ReglagesActivity settings = ReglagesActivityTest.launch();
		// 19 steps down from 10:00 give 600 000 − 19 × 30 000 = 30 000, a 30 s game.
		for (int i = 0; i < 19; i++) {
			settings.findViewById(R.id.img_reglage_moinsBW).performClick();
		}
		play(settings);
		tap(R.id.rl_white_main);
		idle(30000);
		assertEquals("0:00:0", text(R.id.txt_timer_white));
		idle(1000);
		// After 30 s white shows 0:00:0; a further second leaves the move time at 0:30:0, so the
		// clock stops at zero.
		assertEquals("0:30:0", text(R.id.txt_TempsCeCoup_white));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Both winner texts, one on each half, name black.
		assertEquals("Les Noirs gagnent !", ((TextView) dialog.findViewById(R.id.txt_winner1)).getText().toString());
		assertEquals("Les Noirs gagnent !", ((TextView) dialog.findViewById(R.id.txt_winner2)).getText().toString());
		// Clicking a winner text closes the game screen.
		dialog.findViewById(R.id.txt_winner1).performClick();
		assertTrue(activity.isFinishing());

		play(settings);
		tap(R.id.rl_white_main);
		// Same settings again; white's second tap ends its move, so black's 30 s run out and white
		// wins.
		tap(R.id.rl_white_main);
		idle(30000);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("Les Blancs gagnent !", ((TextView) dialog.findViewById(R.id.txt_winner2)).getText().toString());
		dialog.cancel();
		// Cancelling the dialog also closes the screen; idle(0) lets the posted cancel callback
		// run first.
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void soundIconSwitchesMoveSound() {
		// Every media source reports a 250 ms length with no preparation delay, so the shadow
		// player can prepare and play it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
		game(0);
		view(R.id.img_son_on_off).performClick();
		assertFalse(ctApplication.soundOn);
		assertEquals(R.drawable.ic_action_volume_muted, image(R.id.img_son_on_off));
		tap(R.id.rl_white_main);
		// While muted, a move creates no media player at all.
		assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));

		view(R.id.imagePlayPause).performClick();
		view(R.id.img_son_on_off).performClick();
		assertEquals(R.drawable.ic_action_volume_on, image(R.id.img_son_on_off));
		view(R.id.imagePlayPause).performClick();
		MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
		// With sound switched back on during the pause, resuming leaves a player in mediaPlayer
		// that is playing.
		assertTrue(player.isPlaying());
	}

	@Test
	public void detailsIconsToggleRowsAndWeights() {
		game(0);
		int[][] sides = {
				{R.id.img_showHide_DetailsWhite, R.id.rl_stats_white_2, R.id.rl_stats_white_22, R.id.rl_white_main},
				{R.id.img_showHide_DetailsBlack, R.id.rl_stats_black_1, R.id.rl_stats_black_11, R.id.rl_black_main}};
		for (int[] side : sides) {
			int before = view(side[1]).getVisibility();
			// Each details icon toggles both stat rows of its side together and sets the main
			// area's weight, 5 when shown and 6 when hidden; two clicks restore the starting
			// visibility.
			for (int i = 0; i < 2; i++) {
				view(side[0]).performClick();
				boolean shown = view(side[1]).getVisibility() == View.VISIBLE;
				assertEquals(view(side[1]).getVisibility(), view(side[2]).getVisibility());
				assertEquals(shown ? 5f : 6f, ((LinearLayout.LayoutParams) view(side[3]).getLayoutParams()).weight, 0f);
				boolean upsideDown = side[0] == R.id.img_showHide_DetailsWhite;
				// For white the icon choice is inverted: collapse shows while the rows are hidden.
				assertEquals(shown != upsideDown ? R.drawable.ic_action_collapse : R.drawable.ic_action_expand, image(side[0]));
			}
			assertEquals(before, view(side[1]).getVisibility());
		}
		// At the start white's rows are GONE and black's are visible.
		assertEquals(View.GONE, view(R.id.rl_stats_white_2).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.rl_stats_black_1).getVisibility());
	}

	@Test
	public void closeIconAndBackKeyStopAndClose() {
		game(0);
		tap(R.id.rl_white_main);
		view(R.id.img_close).performClick();
		assertTrue(activity.isFinishing());
		idle(1000);
		// The close icon finishes the screen and stops the clock: an idled second leaves white at
		// 600 000.
		assertEquals(600000, ctApplication.whiteRemainingMs);

		game(0);
		tap(R.id.rl_white_main);
		// The back key does the same.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		idle(1000);
		assertEquals(600000, ctApplication.whiteRemainingMs);
	}

	@Test
	public void dialogHandlersPauseAndQuit() {
		game(0);
		tap(R.id.rl_white_main);
		((DialogInterface.OnClickListener) ReflectionHelpers.getField(activity, "resetDialogListener")).onClick(null, 0);
		assertFalse(activity.timerRunning);
		assertFalse(activity.isFinishing());
		((DialogInterface.OnClickListener) ReflectionHelpers.getField(activity, "quitDialogListener")).onClick(null, 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void overLayoutUsesItsOwnIcons() {
		ctApplication.standardLayout = false;
		game(0);
		assertTrue(view(R.id.txt_timer_white) instanceof MirroredTextViewCote);
		tap(R.id.rl_white_main);
		// With standardLayout off, the clock texts are MirroredTextViewCote views and the pause
		// icon uses its _over variant.
		assertEquals(R.drawable.ic_action_pause_over, image(R.id.imagePlayPause));
	}
}
