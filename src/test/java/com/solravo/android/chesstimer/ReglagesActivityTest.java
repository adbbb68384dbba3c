/*
 * Robolectric tests that drive the settings screen through its own views and then check the static
 * ctApplication fields and the texts shown. The views are driven by clicks, raw touch sequences
 * and picks in the mode dialog. Each test first resets those static fields in freshState, so it
 * starts from the same mode, delay, sound and layout whatever an earlier test left in them. The
 * screen is then opened from the launcher intent. Time moves only when a test idles the main
 * looper, so the number of held-button repeats follows from how long the clock was idled. The
 * launch, idle and touch helpers are static so TimerActivityTest can reuse them.
 */
package com.solravo.android.chesstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReglagesActivityTest {
	/**
	 * Store listing address that both the share text and the rate intent must carry;
	 * noteOpensStorePage compares it exactly, shareOffersStoreAddress only by containment.
	 */
	static final String STORE = "http://play.google.com/store/apps/details?id=com.solravo.android.chesstimer";

	/**
	 * Screen under test, set by each test from launch(); the view and text helpers read from it,
	 * so they fail with a null pointer if called before it is set.
	 */
	ReglagesActivity activity;

	@Before
	public void freshState() {
		// Mode 0, a 1000 ms delay, sound on and the standard layout are the baseline; tests that
		// need another mode set timerMode after this and before launch, so the screen opens in it.
		ctApplication.timerMode = 0;
		ctApplication.bronsteinDelayMs = 1000;
		ctApplication.soundOn = true;
		ctApplication.standardLayout = true;
		// frames take no time, so the clock moves only as a test idles it
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
	}

	/** The settings screen, started from the manifest's launcher intent. */
	static ReglagesActivity launch() {
		// Resolving the launcher intent and checking its component makes every test that launches
		// fail if the manifest no longer names ReglagesActivity as the entry point.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.solravo.android.chesstimer");
		assertEquals(ReglagesActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume and makes the activity visible, so views are laid
		// out and respond before the test touches them.
		return Robolectric.buildActivity(ReglagesActivity.class, intent).setup().get();
	}

	static void idle(long ms) {
		// Advances the main looper's clock by ms and runs every message due by then, which is what
		// fires posted repeat steps; idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Down and event times are both now, the point (1, 1) lies inside the view, and there is
		// no meta state; dispatching straight to the view reaches its touch handling, unlike
		// performClick.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	/** Finger down, held for ms, then lifted, as a user long-presses a button. */
	static void hold(View view, long ms) {
		hold(view, ms, MotionEvent.ACTION_UP);
	}

	/** As above, the touch ending in end: ACTION_CANCEL is the finger sliding off. */
	static void hold(View view, long ms, int end) {
		touch(view, MotionEvent.ACTION_DOWN);
		// Every repeat the pressed button posts within ms runs during this idle.
		idle(ms);
		touch(view, end);
		// Idling zero after the end event runs anything the up or cancel posted, so callers see
		// the settled state.
		idle(0);
	}

	View view(int id) {
		return activity.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			view(id).performClick();
		}
	}

	ListView openModes() {
		view(R.id.tableRowMode).performClick();
		// The mode row opens an AlertDialog whose custom view is the ListView of modes, so picks
		// go through the dialog's own list.
		return (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
	}

	void pick(ListView modes, int position) {
		// Passes a null item view with position and id equal, so the item listener sees the same
		// index whichever argument it reads.
		modes.performItemClick(null, position, position);
	}

	@Test
	public void launcherStartsSettingsAndOkStartsGame() {
		activity = launch();
		view(R.id.btn_reglage_ok).performClick();
		// getNextStartedActivity only returns the recorded intent; TimerActivity itself is not
		// created here.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TimerActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void opensFreshInHourglassMode() {
		activity = launch();
		// Mode 0's label and the 10:00 default appear on the combined row; the side rows stay
		// INVISIBLE, keeping their space, while the increment row is GONE.
		assertEquals("Sablier", text(R.id.txt_reglage_temps_Mode));
		assertEquals("10:00", text(R.id.txt_reglage_tempsBW));
		assertEquals(View.VISIBLE, view(R.id.rl_blackWhite).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.rl_black).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.rl_white).getVisibility());
		assertEquals(View.GONE, view(R.id.tableRowINCREMENT).getVisibility());
		assertFalse(((CheckBox) view(R.id.checkBoxReglage)).isChecked());
		LinearLayout ads = (LinearLayout) view(R.id.ly_adView);
		// The banner container must hold exactly one child and it must be an AdView.
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void choosingModeShowsItsRows() {
		activity = launch();
		ListView modes = openModes();
		// Five entries; each badge is read as its text when visible and as empty otherwise, so
		// only entries 3 and 4 carry one.
		assertEquals(5, modes.getAdapter().getCount());
		String[] badges = new String[5];
		for (int i = 0; i < 5; i++) {
			TextView badge = modes.getAdapter().getView(i, null, modes).findViewById(R.id.txt_Version);
			badges[i] = badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
		}
		assertEquals("[, , , New, Next version]", java.util.Arrays.toString(badges));

		// Picking entry 2 sets timerMode to 2 and swaps the combined row for the two side rows
		// plus an increment row with the Fischer label.
		pick(modes, 2);
		assertEquals(2, ctApplication.timerMode);
		assertEquals("Fischer", text(R.id.txt_reglage_temps_Mode));
		assertEquals(View.VISIBLE, view(R.id.rl_black).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.rl_white).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.rl_blackWhite).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.tableRowINCREMENT).getVisibility());
		assertEquals("Incrément", text(R.id.lbl_increment));

		// Entry 3 keeps the same rows but relabels the increment as a delay.
		pick(openModes(), 3);
		assertEquals("Délai", text(R.id.lbl_increment));

		pick(openModes(), 4);
		// Entry 4 cannot be chosen: timerMode keeps the 3 from the previous pick, and a dialog
		// shows the next-release message instead.
		assertEquals(3, ctApplication.timerMode);
		assertEquals(activity.getString(R.string.Mode_jeu_dispo_next_release),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void infoIconDescribesMode() {
		activity = launch();
		ListView modes = openModes();
		// Clicking the info icon inside the adapter's view for entry 3 opens another dialog whose
		// title and message describe Bronstein.
		modes.getAdapter().getView(3, null, modes).findViewById(R.id.img_what_game).performClick();
		ShadowAlertDialog info = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Bronstein", info.getTitle().toString());
		assertEquals(activity.getString(R.string.Bronstein_what), info.getMessage().toString());
	}

	@Test
	public void combinedTimeStepsAndRepeatsWhileHeld() {
		activity = launch();
		// One click adds 30 000 ms, so 600 000 becomes 630 000; the combined row writes both
		// limits.
		click(R.id.img_reglage_plusBW, 1);
		assertEquals(630000, ctApplication.baseLimitMs);
		assertEquals(630000, ctApplication.whiteBaseLimitMs);
		assertEquals("10:30", text(R.id.txt_reglage_tempsBW));

		// From 10:30, 21 clicks would reach zero, yet 30 clicks leave 00:30, so the combined time
		// has a floor of 30 s.
		click(R.id.img_reglage_moinsBW, 30);
		assertEquals("00:30", text(R.id.txt_reglage_tempsBW));
		assertEquals(30000, ctApplication.whiteBaseLimitMs);

		TextView time = (TextView) view(R.id.txt_reglage_tempsBW);
		// While the finger is down the time text turns white and the row shows the focused plus
		// background; after the up the text returns to DimGray.
		touch(view(R.id.img_reglage_plusBW), MotionEvent.ACTION_DOWN);
		idle(1000);
		assertEquals(activity.getResources().getColor(R.color.White), time.getCurrentTextColor());
		assertEquals(R.drawable.gradient_shape_rounded_button_focused_plus,
				shadowOf(view(R.id.tableRowTIMER1BW).getBackground()).getCreatedFromResId());
		touch(view(R.id.img_reglage_plusBW), MotionEvent.ACTION_UP);
		idle(0);
		assertEquals(activity.getResources().getColor(R.color.DimGray), time.getCurrentTextColor());
		long held = ctApplication.baseLimitMs;
		// One second of holding must add at least three 30 s steps to the 30 s start: 30 000 + 90
		// 000 = 120 000.
		assertTrue(held >= 30000 + 3 * 30000);
		// Another idled second with no finger down must leave both limits unchanged, which shows
		// ACTION_UP cancelled the repeat.
		idle(1000);
		assertEquals(held, ctApplication.baseLimitMs);
		assertEquals(held, ctApplication.whiteBaseLimitMs);
	}

	@Test
	public void eachSideRowChangesOnlyThatSide() {
		// Mode 1 shows separate rows: the first row edits baseLimitMs and the timer2 row edits
		// whiteBaseLimitMs.
		ctApplication.timerMode = 1;
		activity = launch();
		// 14 clicks down give 600 000 − 14 × 30 000 = 180 000, shown as 03:00; one click up on the
		// other row gives 630 000, shown as 10:30.
		click(R.id.img_reglage_moins_timer2, 14);
		click(R.id.img_reglage_plus, 1);
		assertEquals("10:30", text(R.id.txt_reglage_temps));
		assertEquals("03:00", text(R.id.txt_reglage_temps2));
		click(R.id.img_reglage_moins, 1);
		assertEquals(600000, ctApplication.baseLimitMs);

		// Holding minus for one second takes at least three steps from 600 000, down to 510 000 or
		// less, and leaves the other side's 180 000 alone.
		hold(view(R.id.img_reglage_moins), 1000);
		assertTrue(ctApplication.baseLimitMs <= 600000 - 3 * 30000);
		assertEquals(180000, ctApplication.whiteBaseLimitMs);

		long black = ctApplication.baseLimitMs;
		hold(view(R.id.img_reglage_plus), 1000);
		assertTrue(ctApplication.baseLimitMs >= black + 3 * 30000);
		black = ctApplication.baseLimitMs;
		hold(view(R.id.img_reglage_plus_timer2), 1000);
		// A one-second plus hold followed by a shorter 600 ms minus hold on the same row must
		// still end at least one step above 180 000, while the first row's value stays fixed.
		hold(view(R.id.img_reglage_moins_timer2), 600);
		assertTrue(ctApplication.whiteBaseLimitMs >= 180000 + 30000);
		assertEquals(black, ctApplication.baseLimitMs);
		long white = ctApplication.whiteBaseLimitMs;
		idle(1000);
		// The repeat from the last hold must have stopped.
		assertEquals(white, ctApplication.whiteBaseLimitMs);
	}

	@Test
	public void heldButtonSlidOffStopsItsRepeat() {
		// Mode 2 makes the increment row visible, so its two buttons can be held as well.
		ctApplication.timerMode = 2;
		activity = launch();
		int[][] buttons = {
				{R.id.img_reglage_plusBW, R.id.txt_reglage_tempsBW}, {R.id.img_reglage_moinsBW, R.id.txt_reglage_tempsBW},
				{R.id.img_reglage_plus, R.id.txt_reglage_temps}, {R.id.img_reglage_moins, R.id.txt_reglage_temps},
				{R.id.img_reglage_plus_timer2, R.id.txt_reglage_temps2},
				{R.id.img_reglage_plus_incr, R.id.txt_reglage_temps_incr}, {R.id.img_reglage_moins_incr, R.id.txt_reglage_temps_incr}};
		for (int[] button : buttons) {
			// Ending with ACTION_CANCEL must stop the repeat and restore DimGray just as ACTION_UP
			// does; the shown text is compared again a second later.
			hold(view(button[0]), 1000, MotionEvent.ACTION_CANCEL);
			String shown = text(button[1]);
			idle(1000);
			assertEquals(shown, text(button[1]));
			assertEquals(activity.getResources().getColor(R.color.DimGray), ((TextView) view(button[1])).getCurrentTextColor());
		}
	}

	@Test
	public void incrementStepsRepeatsAndStopsAtZero() {
		ctApplication.timerMode = 2;
		activity = launch();
		// Mode 2 opens with a 5 s increment, and each click moves it by 1 000 ms, so 5 000 becomes
		// 6 000.
		assertEquals("00:05", text(R.id.txt_reglage_temps_incr));
		click(R.id.img_reglage_plus_incr, 1);
		assertEquals(6000, ctApplication.bronsteinDelayMs);
		// From 6 s, ten clicks down would pass zero after six, yet the display stops at 00:00, so
		// the increment has a floor of 0.
		click(R.id.img_reglage_moins_incr, 10);
		assertEquals("00:00", text(R.id.txt_reglage_temps_incr));

		hold(view(R.id.img_reglage_plus_incr), 1000);
		long held = ctApplication.bronsteinDelayMs;
		// A one-second hold must add at least three 1 000 ms steps to zero.
		assertTrue(held >= 3000);
		idle(1000);
		assertEquals(held, ctApplication.bronsteinDelayMs);
		// A minus hold three times as long as the plus hold brings the value back to exactly 0 and
		// not below.
		hold(view(R.id.img_reglage_moins_incr), 3000);
		assertEquals(0, ctApplication.bronsteinDelayMs);
	}

	@Test
	public void savedSettingsComeBackAndUnsavedReset() {
		activity = launch();
		// Fischer with the first row two steps up (11:00), the timer2 row one step down (09:30)
		// and the increment three steps up from 5 s (00:08).
		pick(openModes(), 2);
		click(R.id.img_reglage_plus, 2);
		click(R.id.img_reglage_moins_timer2, 1);
		click(R.id.img_reglage_plus_incr, 3);
		((CheckBox) view(R.id.checkBoxReglage)).setChecked(true);
		// OK with the box checked stores these values for the next launch.
		view(R.id.btn_reglage_ok).performClick();

		// Overwriting the static mode before relaunching shows the mode comes back from storage
		// and not from memory.
		ctApplication.timerMode = 0;
		activity = launch();
		assertTrue(((CheckBox) view(R.id.checkBoxReglage)).isChecked());
		assertEquals(2, ctApplication.timerMode);
		assertEquals("11:00", text(R.id.txt_reglage_temps));
		assertEquals("09:30", text(R.id.txt_reglage_temps2));
		assertEquals("00:08", text(R.id.txt_reglage_temps_incr));

		((CheckBox) view(R.id.checkBoxReglage)).setChecked(false);
		// OK with the box unchecked: the next launch shows 10:00 on both sides and a zero
		// increment.
		view(R.id.btn_reglage_ok).performClick();
		activity = launch();
		assertFalse(((CheckBox) view(R.id.checkBoxReglage)).isChecked());
		assertEquals("10:00", text(R.id.txt_reglage_temps));
		assertEquals("10:00", text(R.id.txt_reglage_temps2));
		assertEquals("00:00", text(R.id.txt_reglage_temps_incr));
	}

	@Test
	public void shareOffersStoreAddress() {
		activity = launch();
		view(R.id.img_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share wraps a plain-text ACTION_SEND intent in a chooser; the inner intent is read back
		// from EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
	}

	@Test
	public void noteOpensStorePage() {
		activity = launch();
		view(R.id.img_note).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate icon's intent must carry STORE exactly as its data.
		assertEquals(STORE, rate.getDataString());
	}
}
