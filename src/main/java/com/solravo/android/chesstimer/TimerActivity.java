/*
 * Runs the two-player chess clock screen: each half shows one player's remaining time, the
 * opponent's time, the move count and the time gap. Clock values, move counts, mode and sound
 * settings are held in ctApplication, which this activity reads and writes. A Handler runs
 * TimerTickRunnable, first posted by startClocks and removed by pauseClocks and by the back key.
 * onResume must bind the views before refreshClockDisplays, setupClickListeners and keepScreenOn,
 * because all three dereference the bound views. Small listener classes receive this activity and
 * handle taps on the halves, pause, sound, the detail panels and quitting.
 */
package com.solravo.android.chesstimer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class TimerActivity extends Activity {

	/**
	 * Both halves are enabled only while the clocks run: pauseClocks disables them and startClocks
	 * re-enables them, so taps are ignored during a pause.
	 */
	RelativeLayout whiteMainLayout;
	RelativeLayout blackMainLayout;
	
	private TextView whiteTimerView;
	private TextView whiteMilliView;
	private TextView whiteMoveCountView;
	TextView whiteMoveTimeView;	
	/**
	 * Each side also shows the opponent's clock: updateBlackDisplay writes black's time here, and
	 * updateWhiteDisplay writes white's time into blackOtherTimerView.
	 */
	private TextView whiteOtherTimerView;
	/**
	 * Shows white remaining minus black remaining, written by updateRateIcons; blackGapView shows
	 * the same signed value.
	 */
	private TextView whiteGapView;
	private ProgressBar whiteProgressBar;

	private TextView blackTimerView;
	private TextView blackMilliView;
	private TextView blackMoveCountView;
	TextView blackMoveTimeView;	
	private TextView blackOtherTimerView;
	private TextView blackGapView;
	private ProgressBar blackProgressBar;
	
	private ImageView playPauseButton;
	private ImageView closeButton;
	private ImageView whiteChessIcon;
	private ImageView blackChessIcon;
	private ImageView whiteRateIcon;
	private ImageView blackRateIcon;
	
	ImageView soundToggleButton;
	ImageView blackDetailsToggle = null;
	ImageView whiteDetailsToggle;


	
	RelativeLayout whiteStatsLayout2;
	RelativeLayout blackStatsLayout1;
	RelativeLayout whiteStatsLayout22;
	RelativeLayout blackStatsLayout11;
	private TextView blackIncrementView;
	private TextView blackIncrementLabel;
	private TextView whiteIncrementView;
	private TextView whiteIncrementLabel;

	private TextView whiteModeView;
	private TextView blackModeView;
	TextView whiteBronsteinDelayView;
	TextView blackBronsteinDelayView;	
	
	/**
	 * White moves first. switchTurn reads this flag but does not flip it.
	 */
	boolean whiteTurn = true;
	boolean blackDetailsShown = true;
	/**
	 * SystemClock.uptimeMillis() at the last tick, or at the start before the first tick.
	 */
	long lastTickUptime = 0;
	
	boolean whiteDetailsShown;

	/**
	 * Created when the activity is constructed on the main thread, so tickRunnable runs on that
	 * thread and may update views.
	 */
	Handler tickHandler = new Handler();

	/**
	 * True from startClocks until pauseClocks.
	 */
	boolean timerRunning = false;
	private boolean paused = false;
	/**
	 * Null until onResume fetches the vibrator service; playMoveFeedback checks for null before
	 * vibrating.
	 */
	Vibrator vibrator = null;

	private TelephonyManager telephonyManager;
	/**
	 * A single instance for the activity's lifetime, so onDestroy unregisters the same object that
	 * startPhoneListener registered.
	 */
	private PhoneStateListener phoneStateListener = new CallStateListener(this);
	protected boolean delayOver = false;
	private MediaPlayer mediaPlayer;

	/**
	 * A single Runnable instance, so removeCallbacks in pauseClocks and onKeyDown cancels any
	 * pending post of it.
	 */
	Runnable tickRunnable = new TimerTickRunnable(this);
	
	/*
	 * to avoid screen sleep
	 */
	private void keepScreenOn() {
		// Uses the parent of whiteMainLayout as the root, so bindViews must run first. The keep-on
		// flag has effect only while that view is on screen.
		View root = (View) whiteMainLayout.getParent();
		root.setKeepScreenOn(true);
	}
	
	/**
	 * Call-state events go to CallStateListener, the same one on every resume. getSystemService
	 * can return null on a device without telephony, so registration is skipped then.
	 */
	private void startPhoneListener() {
		telephonyManager = 
			      (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			  telephonyManager.listen(phoneStateListener, 
			         PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	/**
	 * Redraws the whole screen from ctApplication state without running any time logic. It sets
	 * both big clocks and their mirror views, the move counts, and per-move times reset to
	 * formatTime(0). It also hides the progress bars, sets the sound icon and fills in the mode
	 * row.
	 */
	private void refreshClockDisplays() {
    	whiteTimerView.setTextAppearance(this,
				R.style.BigText);
    	whiteTimerView.setText(ctApplication.formatTime(ctApplication.whiteRemainingMs));    	
    	blackOtherTimerView.setText(ctApplication.formatTime(ctApplication.whiteRemainingMs));
    	blackTimerView.setTextAppearance(this,
				R.style.BigText);
    	blackTimerView.setText(ctApplication.formatTime(ctApplication.blackRemainingMs));    	
    	whiteOtherTimerView.setText(ctApplication.formatTime(ctApplication.blackRemainingMs));    	
		whiteMoveCountView.setText(String.valueOf(ctApplication.whiteMoves));
		blackMoveCountView.setText(String.valueOf(ctApplication.blackMoves));
		whiteMoveTimeView.setText(ctApplication.formatTime(0));
		blackMoveTimeView.setText(ctApplication.formatTime(0));
		
		// The progress bars stay hidden until startClocks marks the side to move.
		whiteProgressBar.setVisibility(View.INVISIBLE);
		blackProgressBar.setVisibility(View.INVISIBLE);
		
		if (soundToggleButton != null) {
	    	if (ctApplication.soundOn) {
	        	soundToggleButton.setImageDrawable(
	        			getResources().getDrawable(R.drawable.ic_action_volume_on));		    	
	    	} else {
	        	soundToggleButton.setImageDrawable(
	        			getResources().getDrawable(R.drawable.ic_action_volume_muted));		    			    	
	    	}
    	}
		
		// display cadence
		if (blackIncrementView != null && whiteIncrementView !=null && blackIncrementLabel !=null && whiteIncrementLabel !=null) {
		
		// The mode row is skipped unless all four increment views exist. Modes 0 and 1 hide the
		// increment and Bronstein delay views; mode 2 shows the increment views; mode 3 also shows
		// the delay views. A timerMode outside 0 to 3 matches no case and leaves these views as
		// the layout set them.
		switch (ctApplication.timerMode) {
	    case 0: // hourglass
			blackIncrementView.setVisibility(View.INVISIBLE);			
			whiteIncrementView.setVisibility(View.GONE);
			blackIncrementLabel.setVisibility(View.INVISIBLE);			
			whiteIncrementLabel.setVisibility(View.INVISIBLE);
    		whiteModeView.setText(this.getString(R.string.Sablier));
    		blackModeView.setText(this.getString(R.string.Sablier));
    		// Bronstein delay
    		blackBronsteinDelayView.setVisibility(View.INVISIBLE);
    		whiteBronsteinDelayView.setVisibility(View.INVISIBLE);    		    	
	        break;
	    case 1: // sudden death
			blackIncrementView.setVisibility(View.INVISIBLE);			
			whiteIncrementView.setVisibility(View.GONE);
			blackIncrementLabel.setVisibility(View.INVISIBLE);			
			whiteIncrementLabel.setVisibility(View.INVISIBLE);
	    	whiteModeView.setText(this.getString(R.string.Mort_subite));
	    	blackModeView.setText(this.getString(R.string.Mort_subite));    
        	// Bronstein delay
    		blackBronsteinDelayView.setVisibility(View.INVISIBLE);
    		whiteBronsteinDelayView.setVisibility(View.INVISIBLE);    		    	
	        break;
	    case 2: // Fischer
			blackIncrementView.setVisibility(View.VISIBLE);			
			whiteIncrementView.setVisibility(View.VISIBLE);
			blackIncrementLabel.setVisibility(View.VISIBLE);			
			whiteIncrementLabel.setVisibility(View.VISIBLE);
	    	// The Fischer label is the mode name, three spaces, then bronsteinDelayMs through
	    	// formatMinutesSeconds. switchTurn adds the same value per move in this mode.
	    	whiteModeView.setText(this.getString(R.string.Fischer)+"   "+ctApplication.formatMinutesSeconds(ctApplication.bronsteinDelayMs));
	    	blackModeView.setText(this.getString(R.string.Fischer)+"   "+ctApplication.formatMinutesSeconds(ctApplication.bronsteinDelayMs));
    		// Bronstein delay
    		blackBronsteinDelayView.setVisibility(View.INVISIBLE);
    		whiteBronsteinDelayView.setVisibility(View.INVISIBLE);    		    	

	        break;
	      case 3: // Bronstein
				blackIncrementView.setVisibility(View.VISIBLE);			
				whiteIncrementView.setVisibility(View.VISIBLE);
				blackIncrementLabel.setVisibility(View.VISIBLE);			
				whiteIncrementLabel.setVisibility(View.VISIBLE);
	    	// The Bronstein label puts the delay, formatted without tenths, in parentheses after
	    	// the mode name.
	    	whiteModeView.setText(this.getString(R.string.Bronstein)+ "("+ctApplication.formatTimeNoTenths(ctApplication.bronsteinDelayMs)+")");
	    	blackModeView.setText(this.getString(R.string.Bronstein)+ "("+ctApplication.formatTimeNoTenths(ctApplication.bronsteinDelayMs)+")");
	    	// Bronstein delay
    		blackBronsteinDelayView.setVisibility(View.VISIBLE);
    		whiteBronsteinDelayView.setVisibility(View.VISIBLE);		    	
	        break;
	        }
		}
	}
	
	/**
	 * Writes white's remaining time into white's main clock and into black's mirror view, plus
	 * tenths when the milli view exists. It only reads ctApplication, so callers must set
	 * whiteRemainingMs first, as switchTurn does.
	 */
	final void updateWhiteDisplay() {
		whiteTimerView.setText(ctApplication.formatTime(ctApplication.whiteRemainingMs));
    	blackOtherTimerView.setText(ctApplication.formatTime(ctApplication.whiteRemainingMs));
		if (whiteMilliView != null) {
			whiteMilliView.setText(ctApplication.formatTenths(ctApplication.whiteRemainingMs));
		}
	}

	/**
	 * Black counterpart of updateWhiteDisplay: it feeds black's main clock, white's mirror view
	 * and black's tenths view.
	 */
	final void updateBlackDisplay() {
		blackTimerView.setText(ctApplication.formatTime(ctApplication.blackRemainingMs));
    	whiteOtherTimerView.setText(ctApplication.formatTime(ctApplication.blackRemainingMs));
		if (blackMilliView != null) {
			blackMilliView.setText(ctApplication.formatTenths(ctApplication.blackRemainingMs));
		}
	}

	/**
	 * Plays the dong sound when sound is on, and vibrates for 100 ms when a vibrator exists. A new
	 * MediaPlayer is created on each call and handed to ReleasePlayerListener for completion.
	 * MediaPlayer.create returns null on failure, and then no sound plays.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void playMoveFeedback() {
		if (ctApplication.soundOn) {
			mediaPlayer = MediaPlayer.create(this, R.raw.dong);
			if (mediaPlayer != null) {
				mediaPlayer
						.setOnCompletionListener(new ReleasePlayerListener(this));
				mediaPlayer.start();
			}
		}		
		// hasVibrator exists only from Honeycomb on, so older devices get no vibration at all.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {		
			if (vibrator != null && vibrator.hasVibrator()) {
				vibrator.vibrate(100);
			}
		}
	}

	private View.OnClickListener timerClickListener;
	private DialogInterface.OnClickListener quitDialogListener;
	private DialogInterface.OnClickListener resetDialogListener;
	private DialogInterface.OnClickListener noOpDialogListener;

	/**
	 * Attaches listeners to whichever views bindViews found and skips null ones. Both halves share
	 * one PlayerTapListener. Every call creates new listener objects, including the three dialog
	 * listeners held in fields, so each resume replaces the previous set.
	 */
	private void setupClickListeners() {
		timerClickListener = new PlayerTapListener(this);
    	
		// play/pause button      
		if (playPauseButton != null) {
			playPauseButton.setOnClickListener(new TogglePauseListener(this));
		}
		
		// sound button      
		if (soundToggleButton != null) {
			soundToggleButton.setOnClickListener(new SoundToggleListener(this));
		}
				
		//main layouts
		if ( whiteMainLayout != null) {
			whiteMainLayout.setOnClickListener(timerClickListener);
		}
		if ( blackMainLayout != null) {
			blackMainLayout.setOnClickListener(timerClickListener);
		}
		
		// Dialog Reset or Quit
		quitDialogListener = new QuitOkListener(this);
		resetDialogListener = new ResetOkListener(this);
		noOpDialogListener = new NoOpDialogListener(this);
		
		// toggle button show/hide details for white
		if (whiteDetailsToggle != null) {			
			whiteDetailsToggle.setOnClickListener(new ToggleTopPanelListener(this));
		}
		
		// toggle button show/hide details for black
		if (blackDetailsToggle != null) {			
			blackDetailsToggle.setOnClickListener(new ToggleBottomPanelListener(this));
		}
		
		// close button
		if (closeButton != null) {
			closeButton.setOnClickListener(new QuitButtonListener(this));
		}
	}

	/**
	 * Stops ticking by removing any pending post of tickRunnable. It then hides both progress
	 * bars, disables both halves and shows the play icon that matches the layout. The progress
	 * bars, halves and play button are used without null checks, so the layout must contain them.
	 */
	final void pauseClocks() {
		tickHandler.removeCallbacks(tickRunnable);
		timerRunning = false;

		whiteProgressBar.setVisibility(View.INVISIBLE);
		blackProgressBar.setVisibility(View.INVISIBLE);
		blackMainLayout.setEnabled(false);
		whiteMainLayout.setEnabled(false);
		if(ctApplication.standardLayout) {
		playPauseButton.setImageResource(R.drawable.ic_action_play);
		} else {
		playPauseButton.setImageResource(R.drawable.ic_action_play_over);	
		}
	}

	/**
	 * Records a move by the side named in whiteTurn. It raises that side's move count and moves
	 * the progress bar and chess icon to the opponent. In Fischer mode (2) it also adds
	 * bronsteinDelayMs to the mover's increment total and recomputes remaining time as allowed
	 * time minus consumed time. Changing whiteTurn is left to the caller.
	 */
	final void switchTurn() {

		if (whiteTurn) {
			// increment move count
			ctApplication.whiteMoves++;
			if (whiteMoveCountView != null) {
				whiteMoveCountView.setText(String.valueOf(ctApplication.whiteMoves));
			}
			if (whiteProgressBar != null) {
				whiteProgressBar.setVisibility(View.INVISIBLE);
			}
			if (blackProgressBar != null) {
				blackProgressBar.setVisibility(View.VISIBLE);
			}
			if (blackChessIcon != null) {
				blackChessIcon.setVisibility(View.VISIBLE);
			}
			if (whiteChessIcon != null) {
				whiteChessIcon.setVisibility(View.INVISIBLE);
			}
			// Fischer increment
			if(ctApplication.timerMode == 2) {
				// Example: ten white moves in mode 2 with bronsteinDelayMs 5000 add 50000 to
				// whiteIncrementTotal. whiteRemainingMs is rebuilt from whiteAllowedTime() each
				// time rather than adjusted in place.
				ctApplication.whiteIncrementTotal = ctApplication.whiteIncrementTotal + ctApplication.bronsteinDelayMs;
				ctApplication.whiteRemainingMs = ctApplication.whiteAllowedTime() - ctApplication.whiteConsumedMs;
				updateWhiteDisplay();
			}

		} else {
			// increment move count
			ctApplication.blackMoves++;
			if (whiteMoveCountView != null) {
				blackMoveCountView.setText(String.valueOf(ctApplication.blackMoves));
			}
			if (whiteProgressBar != null) {
				whiteProgressBar.setVisibility(View.VISIBLE);
			}
			if (blackProgressBar != null) {
				blackProgressBar.setVisibility(View.INVISIBLE);
			}
			if (blackChessIcon != null) {
				blackChessIcon.setVisibility(View.INVISIBLE);
			}
			if (whiteChessIcon != null) {
				whiteChessIcon.setVisibility(View.VISIBLE);
			}
			// Fischer increment
			if(ctApplication.timerMode == 2) {
				ctApplication.blackIncrementTotal = ctApplication.blackIncrementTotal + ctApplication.bronsteinDelayMs;
				ctApplication.blackRemainingMs = ctApplication.blackAllowedTime() - ctApplication.blackConsumedMs;
				updateBlackDisplay();
			}
		}
	}

	
	/**
	 * Looks up every view in the current layout. findViewById returns null for ids the chosen
	 * layout lacks, which is why later code checks many views for null. The chess and rate icons
	 * start hidden; startClocks shows them again.
	 */
	private void bindViews() {
		// init variables
		whiteMainLayout = (RelativeLayout) findViewById(R.id.rl_white_main);
		whiteTimerView = (TextView) findViewById(R.id.txt_timer_white);
		whiteMilliView = (TextView) findViewById(R.id.txt_timer_milli_white);
		whiteMoveCountView = (TextView) findViewById(R.id.txt_NbCoup_white);
		whiteMoveTimeView = (TextView) findViewById(R.id.txt_TempsCeCoup_white);		
		whiteOtherTimerView = (TextView) findViewById(R.id.txt_timer_white_autre);
		whiteGapView = (TextView) findViewById(R.id.txt_ecart_white);
		whiteProgressBar = (ProgressBar) findViewById(R.id.progressBar_white);

		blackMainLayout = (RelativeLayout) findViewById(R.id.rl_black_main);		
		blackTimerView = (TextView) findViewById(R.id.txt_timer_black);		
		blackMilliView = (TextView) findViewById(R.id.txt_timer_milli_black);
		blackMoveCountView = (TextView) findViewById(R.id.txt_NbCoup_black);
		blackMoveTimeView = (TextView) findViewById(R.id.txt_TempsCeCoup_black);
		blackOtherTimerView = (TextView) findViewById(R.id.txt_timer_black_autre);
		blackGapView = (TextView) findViewById(R.id.txt_ecart_black);
		blackProgressBar = (ProgressBar) findViewById(R.id.progressBar_black);
		
		playPauseButton = (ImageView) findViewById(R.id.imagePlayPause);
		closeButton = (ImageView) findViewById(R.id.img_close);
		whiteChessIcon = (ImageView) findViewById(R.id.img_chess_white);
		if (whiteChessIcon != null) {
			whiteChessIcon.setVisibility(View.INVISIBLE);
		}
		blackChessIcon = (ImageView) findViewById(R.id.img_chess_black);
		if (blackChessIcon != null) {
			blackChessIcon.setVisibility(View.INVISIBLE);
		}
		whiteRateIcon = (ImageView) findViewById(R.id.imgRateWHITE);
		if (whiteRateIcon != null) {
			whiteRateIcon.setVisibility(View.INVISIBLE);
		}
		blackRateIcon = (ImageView) findViewById(R.id.imgRateBLACK);
		if (blackRateIcon != null) {
			blackRateIcon.setVisibility(View.INVISIBLE);
		}
		blackIncrementView = (TextView) findViewById(R.id.txt_Increment_black);
		blackIncrementLabel = (TextView) findViewById(R.id.txt_Increment_black_lbl);
		
		whiteIncrementView = (TextView) findViewById(R.id.txt_Increment_white);
		whiteIncrementLabel = (TextView) findViewById(R.id.txt_Increment_white_lbl);
		whiteModeView = (TextView) findViewById(R.id.txt_ModeJeu_white);
		blackModeView = (TextView) findViewById(R.id.txt_ModeJeu_black);
		whiteStatsLayout2 = (RelativeLayout) findViewById(R.id.rl_stats_white_2);
		blackStatsLayout1 = (RelativeLayout) findViewById(R.id.rl_stats_black_1);
		
		whiteStatsLayout22 = (RelativeLayout) findViewById(R.id.rl_stats_white_22);
		blackStatsLayout11 = (RelativeLayout) findViewById(R.id.rl_stats_black_11);
		
		whiteDetailsToggle = (ImageView) findViewById(R.id.img_showHide_DetailsWhite);
		blackDetailsToggle = (ImageView) findViewById(R.id.img_showHide_DetailsBlack);		
		soundToggleButton = (ImageView) findViewById(R.id.img_son_on_off);
		whiteBronsteinDelayView = (TextView) findViewById(R.id.txt_delay_bronstein_white);
		blackBronsteinDelayView = (TextView) findViewById(R.id.txt_delay_bronstein_black);
	}
	
	/**
	 * The signed gap is white minus black remaining and is shown the same on both sides. Example:
	 * white 300000 and black 290000 give a gap of 10000, so white gets rate_good_big and black
	 * gets rate_bad_big. A gap of 0 falls to the else branch, which gives black the good icon.
	 */
	protected void updateRateIcons() {
		if (whiteGapView != null && blackGapView != null) {
			long gap = ctApplication.whiteRemainingMs - ctApplication.blackRemainingMs;
			whiteGapView.setText(ctApplication.formatTimeNoTenths(gap));
			blackGapView.setText(ctApplication.formatTimeNoTenths(gap));
			// change rate icons
			if (gap > 0) {
				if (whiteRateIcon != null) { whiteRateIcon.setImageResource(R.drawable.rate_good_big); } 
				if (blackRateIcon != null) {blackRateIcon.setImageResource(R.drawable.rate_bad_big); }
			} else {
				if (whiteRateIcon != null) { whiteRateIcon.setImageResource(R.drawable.rate_bad_big); }
				if (blackRateIcon != null) {blackRateIcon.setImageResource(R.drawable.rate_good_big); }
			}			
		}
	}	

	/**
	 * Plays the move feedback, hides both progress bars and shows a custom dialog whose two text
	 * views carry the same winner message: White_win when white is true, otherwise Black_win. Each
	 * text view and cancelling the dialog go to their own quit listeners, each of which receives
	 * this activity.
	 */
	protected void showWinnerDialog(boolean white) {
		//sound
		playMoveFeedback();
		
		// set bars
		this.blackProgressBar.setVisibility(View.INVISIBLE);
		this.whiteProgressBar.setVisibility(View.INVISIBLE);
		
		// dialog windows		
		Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.dialog_custom);

		TextView textView1 = (TextView) dialog.findViewById(R.id.txt_winner1);
		TextView textView2 = (TextView) dialog.findViewById(R.id.txt_winner2);

		if (white) { // white win
			textView1.setText(this.getString(R.string.White_win));
			textView2.setText(this.getString(R.string.White_win));
		} else { // black win
			textView1.setText(this.getString(R.string.Black_win));
			textView2.setText(this.getString(R.string.Black_win));
		}	
		
		// On tap
		textView1.setOnClickListener(new DialogQuitListener(this,dialog));		
		textView2.setOnClickListener(new DialogQuitButtonListener(this,dialog));

		// Cancelable, so the back key runs QuitOnCancelListener.
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new QuitOnCancelListener(this)
			);
		
		dialog.show();
	}
	
	/**
	 * Marks the clocks running and stores the start uptime in lastTickUptime. Then enables both
	 * halves so taps can switch turns.
	 */
	protected void startClocks() {
		timerRunning = true;
		lastTickUptime=SystemClock.uptimeMillis();
		// The first tick is due 100 after lastTickUptime is recorded.
		tickHandler.postDelayed(tickRunnable, 100);

    	// change pause icon
    	if(ctApplication.standardLayout) {
		playPauseButton.setImageResource(R.drawable.ic_action_pause);
    	} else {
    	playPauseButton.setImageResource(R.drawable.ic_action_pause_over);
    	}
		
    	// handler progress and color icons
		if (whiteTurn) {
			whiteProgressBar.setVisibility(View.VISIBLE);
			blackProgressBar.setVisibility(View.INVISIBLE);
			if (blackChessIcon != null) {
				blackChessIcon.setVisibility(View.INVISIBLE);
			}
			if (whiteChessIcon != null) {
				whiteChessIcon.setVisibility(View.VISIBLE);
			}
		} else {
			whiteProgressBar.setVisibility(View.INVISIBLE);
			blackProgressBar.setVisibility(View.VISIBLE);
			if (blackChessIcon != null) {
				blackChessIcon.setVisibility(View.VISIBLE);
			}
			if (whiteChessIcon != null) {
				whiteChessIcon.setVisibility(View.INVISIBLE);
			}
		}
		
		blackMainLayout.setEnabled(true);
		whiteMainLayout.setEnabled(true);
	
		// show rate icons
		if(whiteRateIcon != null){
			whiteRateIcon.setVisibility(View.VISIBLE);
		}
		
		if(blackRateIcon != null){
			blackRateIcon.setVisibility(View.VISIBLE);
		}
		
		//notify
		playMoveFeedback();
	}
	
	
	/**
	 * Picks the standard or overlay layout from ctApplication.standardLayout, then calls
	 * ctApplication.resetClocks without conditions. As a result every new instance, including one
	 * recreated with a saved state, starts from reset clocks. Views are bound later, in onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			if(ctApplication.standardLayout) {
				setContentView(R.layout.main);
			}else {
				setContentView(R.layout.main_over);
			}
		
		if (savedInstanceState != null) {
			if (savedInstanceState.getLong("TIME_WHITE") != 0) {
				savedInstanceState.getLong("TIME_WHITE");
			}
		}
		
		ctApplication.resetClocks();

	}

	/**
	 * Back removes any pending tick and finishes, returning true to consume the key; every other
	 * key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// stop clocks
			tickHandler.removeCallbacks(tickRunnable);
			// finish
			finish();
			return true;
		}
		
		return super.onKeyDown(keyCode, msg);
	}

	/**
	 * Each resume rebuilds the view references, the display and the listeners from ctApplication,
	 * so nothing depends on an earlier resume. The vibrator is looked up last.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		bindViews();
		refreshClockDisplays();
		setupClickListeners();
		keepScreenOn();
		startPhoneListener();
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	/**
	 * Only the platform's own view state is saved; the clock values stay in ctApplication.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	// Google Analytics
	@Override
	protected void onStart() {
	    // Analytics start and stop are paired with onStart and onStop, so EasyTracker sees each
	    // visible span of the screen.
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	  @Override
	  protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }

	@Override
	protected void onDestroy() {
		// Stays registered while paused, so a call still pauses the clocks; released here.
		if (telephonyManager != null) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}
}
