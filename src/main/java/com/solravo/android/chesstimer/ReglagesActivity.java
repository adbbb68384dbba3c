/*
 * Settings screen for a chess clock that edits time-control values held as static fields of
 * ctApplication: black and white base limits, the delay/increment, and the timer mode. Each
 * onResume looks up the views, rebuilds the mode list, loads saved preferences, redraws, and then
 * attaches a fresh set of listener objects, each given this activity. updateDisplay chooses which
 * layouts and rows are visible from timerMode and writes the formatted times into the text views.
 * The ad banner follows onCreate, onPause, onResume and onDestroy, and the analytics tracker
 * follows onStart and onStop.
 */
package com.solravo.android.chesstimer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class ReglagesActivity extends Activity
{
	TextView timeText;
	TextView time2Text;
	TextView timeBWText;
	TextView incrementText;
	private TextView modeText;
	private Button okButton;
	private ImageView plusTimer1Button;
	private ImageView minusTimer1Button;
	private ImageView plusTimer2Button;
	private ImageView minusTimer2Button;
	private ImageView plusBWButton;
	private ImageView minusBWButton;
	private ImageView plusIncrementButton;
	private ImageView minusIncrementButton;
	private ImageView noteButton;
	private ImageView shareButton;
	CheckBox saveCheckBox;
	/**
	 * Assigned in onResume and used as the adapter context in onCreateDialog, so it is null until
	 * the first resume.
	 */
	Context context;
	private AdView adView;

	/**
	 * The array index is the timerMode value, so modes[ctApplication.timerMode] gives the label of
	 * the current mode.
	 */
	private TimeSetting[] modes=null;
	/**
	 * Holds the last dialog built for id 0.
	 */
	Dialog modeDialog=null;
	private TableRow modeRow=null;
	private TextView timeLabel=null;
	private TextView time2Label=null;
	private TextView incrementLabel=null;

	Handler handler = new Handler();

	boolean plusTimer1Held=false;
	boolean minusTimer1Held=false;
	boolean plusTimer2Held=false;
	boolean minusTimer2Held=false;
	boolean plusBWHeld=false;
	boolean minusBWHeld=false;
	boolean plusIncrementHeld=false;
	boolean minusIncrementHeld=false;

	TableRow timer1Row;
	TableRow timer2Row;
	TableRow timer1BWRow=null;
	TableRow incrementRow;
	private RelativeLayout whiteLayout=null;
	private RelativeLayout blackLayout;
	private RelativeLayout blackWhiteLayout;

	private EasyTracker tracker=null;


	/**
	 * The array order fixes the mode numbers: 0 Sablier, 1 Mort subite, 2 Fischer, 3 Bronstein, 4
	 * Sablier plus mort subite. The switch cases in updateDisplay rely on this order. The list is
	 * rebuilt on each resume, so the labels come from the current string resources.
	 */
	private void initModes()
	{
		TimeSetting sablier = new TimeSetting(getString(R.string.Sablier),
											  getString(R.string.Sablier_what),
											  0);

		TimeSetting mortSubite = new TimeSetting(getString(R.string.Mort_subite),
												 getString(R.string.Mort_subite_what),
												 0);

		TimeSetting fischer = new TimeSetting(getString(R.string.Fischer),
											  getString(R.string.Fischer_what_),
											  0);

		TimeSetting bronstein = new TimeSetting(getString(R.string.Bronstein),
												getString(R.string.Bronstein_what),
												3);

		TimeSetting sablierPlusMortSubite = new TimeSetting(getString(R.string.SablierPlusMortSubite),
				getString(R.string.SablierPlusMortSubite_what),
				1);

		modes= new TimeSetting[5];
		modes[0]=sablier;
		modes[1]=mortSubite;
		modes[2]=fischer;
		modes[3]=bronstein;
		modes[4]=sablierPlusMortSubite;
	}


	/**
	 * Must run after findViews, because saveCheckBox is dereferenced without a null check.
	 */
	private void loadPreferences()
	{
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		if (sharedPref==null) return;

		// The value 1 means the last settings were saved, and all fields are restored from their
		// keys; any other value falls back to defaults.
		int saveOption=sharedPref.getInt("save", 0);
		if (saveOption==1)
		{
			saveCheckBox.setChecked(true);
			long prefTime=sharedPref.getLong("prefTime", 0);
			ctApplication.baseTimeMs=prefTime;

			long prefTimeWhite=sharedPref.getLong("prefTimeWhite", 0);
			// The "prefTimeWhite" value goes into whiteBaseLimitMs and "prefTimeBlack" into
			// baseLimitMs. Keep this pairing in step with whatever writes these keys.
			ctApplication.whiteBaseLimitMs=prefTimeWhite;

			long prefTimeBlack=sharedPref.getLong("prefTimeBlack", 0);
			ctApplication.baseLimitMs=prefTimeBlack;

			// When the key is absent, the delay defaults to 5000 ms.
			long prefIncrement=sharedPref.getLong("prefIncrement", 5000);
			ctApplication.bronsteinDelayMs=prefIncrement;
			if (incrementText!=null)
			{
				incrementText.setText(ctApplication.formatMinutesSeconds(ctApplication.bronsteinDelayMs));
			}

			int prefMode=sharedPref.getInt("prefMode", 0);
			ctApplication.timerMode=prefMode;
		}
		else
		{
			saveCheckBox.setChecked(false);
			// 10*60*1000 = 600000 ms, ten minutes for each side. This branch leaves timerMode and
			// baseTimeMs at their current values.
			ctApplication.whiteBaseLimitMs=10*60*1000;
			ctApplication.baseLimitMs=10*60*1000;
			long prefIncrement=sharedPref.getLong("prefIncrement", 5000);
			ctApplication.bronsteinDelayMs=prefIncrement;
		}

	}

	
	/**
	 * updateDisplay uses the stored value both to choose a layout case and to index modes for the
	 * label.
	 */
	protected void setMode(int value)
	{
		ctApplication.timerMode=value;

		updateDisplay();
		
	}
	
	// apply the delta value to both time controls
	protected void adjustBothTimes(long delta)
	{
		// Black's limit is adjusted and clamped first, then copied to white, so both sides end up
		// equal even if they differed before. For example, black 5:00 and white 8:00 with a delta
		// of +60000 gives 6:00 for both.
		ctApplication.baseLimitMs+=delta;
		// The floor is bonusMs, not zero. For example, 40000 with a delta of -60000 gives -20000,
		// which is raised to bonusMs.
		if (ctApplication.baseLimitMs<ctApplication.bonusMs)
			ctApplication.baseLimitMs=ctApplication.bonusMs;
		ctApplication.whiteBaseLimitMs=ctApplication.baseLimitMs;
		
		if (timeText!=null) timeText.setText(ctApplication.formatMinutesSeconds(ctApplication.baseLimitMs));
		if (time2Text!=null) time2Text.setText(ctApplication.formatMinutesSeconds(ctApplication.whiteBaseLimitMs));
		// The combined display shows white's value here, which equals black's after the copy
		// above.
		if (timeBWText!=null) timeBWText.setText(ctApplication.formatMinutesSeconds(ctApplication.whiteBaseLimitMs));
	}

	public void startActivityWithFade(Intent intent)
	{
	    super.startActivity(intent);
	    overridePendingTransition(R.anim.mainfadein, R.anim.fadeout);
	}	    
	
	// Alters the white player's time
	protected void adjustWhiteTime(long delta)
	{
		// Uses the same bonusMs floor as black, but changes only white's limit and text.
		ctApplication.whiteBaseLimitMs+=delta;
		if (ctApplication.whiteBaseLimitMs<ctApplication.bonusMs)
			ctApplication.whiteBaseLimitMs=ctApplication.bonusMs;
		
		if (time2Text!=null) time2Text.setText(ctApplication.formatMinutesSeconds(ctApplication.whiteBaseLimitMs));
	}
	
	// Alters the black player's time
	protected void adjustBlackTime(long delta)
	{
		ctApplication.baseLimitMs+=delta;
		if (ctApplication.baseLimitMs<ctApplication.bonusMs)
			ctApplication.baseLimitMs=ctApplication.bonusMs;
		
		if (timeText!=null) timeText.setText(ctApplication.formatMinutesSeconds(ctApplication.baseLimitMs));
	}
	
	
	// Alters the increment
		protected void adjustIncrement(long delta)
		{
			// The floor is zero. For example, 3000 with a delta of -5000 gives -2000, which
			// becomes 0.
			ctApplication.bronsteinDelayMs+=delta;
			if (ctApplication.bronsteinDelayMs<0)
				ctApplication.bronsteinDelayMs=0;
			
			if (incrementText!=null) incrementText.setText(ctApplication.formatMinutesSeconds(ctApplication.bronsteinDelayMs));
		}
	
	
	// Binds all the event listeners to the buttons
	private void bindListeners()
	{
		 
		if (noteButton!=null)
		{
			noteButton.setOnClickListener(new NoteClickListener(this));
		}
		
		if (shareButton!=null)
		{
			shareButton.setOnClickListener(new ShareListener(this));
		}
							
		/////////////////////// TIMER1 button was pushed
		{
			if (minusTimer1Button!=null)
			{
				minusTimer1Button.setOnClickListener(new DecreaseClickListener(this));
				minusTimer1Button.setOnLongClickListener(new MinusHoldListener(this));
				minusTimer1Button.setOnTouchListener(new MinusTouchListener2(this));
			}
			//////////plus sign
			if (plusTimer1Button!=null)
			{
				plusTimer1Button.setOnClickListener(new IncreaseClickListener(this));
				plusTimer1Button.setOnLongClickListener(new SecondPlusHoldListener(this));
				plusTimer1Button.setOnTouchListener(new SecondPlusTouchListener(this));
			}
		}
		
		/////////////////////// TIMER2 button was pushed
		{
			if (minusTimer2Button!=null)
			{
				minusTimer2Button.setOnClickListener(new AltMinusClickListener(this));
				minusTimer2Button.setOnLongClickListener(new AltMinusLongClickListener(this));
				minusTimer2Button.setOnTouchListener(new AltMinusTouchListener(this));
			}
			//////////plus sign
			if (plusTimer2Button!=null)
			{
				plusTimer2Button.setOnClickListener(new AltPlusClickListener(this));
				plusTimer2Button.setOnLongClickListener(new FirstPlusHoldListener(this));
				plusTimer2Button.setOnTouchListener(new FirstPlusTouchListener(this));
			}
		}
		
		// BlackWhite button was pushed
		{
			if (minusBWButton!=null)
			{
				minusBWButton.setOnClickListener(new MinusClickListener(this));
				minusBWButton.setOnLongClickListener(new MinusLongClickListener(this));
				minusBWButton.setOnTouchListener(new MinusTouchListener(this));
			}
			//////////plus sign
			if (plusBWButton!=null)
			{
				plusBWButton.setOnClickListener(new PlusClickListener(this));
				plusBWButton.setOnLongClickListener(new PlusLongClickListener(this));
				plusBWButton.setOnTouchListener(new PlusTouchListener(this));
			}
		}
		
		//////////////////// INCREMENT button was pushed
		{
			if (minusIncrementButton!=null)
			{
				minusIncrementButton.setOnClickListener(new DecrementClickListener(this));
				minusIncrementButton.setOnLongClickListener(new DecrementLongClickListener(this));
				minusIncrementButton.setOnTouchListener(new DecrementTouchListener(this));
			}
			//////////plus sign
			if (plusIncrementButton!=null)
			{
				plusIncrementButton.setOnClickListener(new IncrementClickListener(this));
				plusIncrementButton.setOnLongClickListener(new IncrementLongClickListener(this));
				plusIncrementButton.setOnTouchListener(new AltPlusTouchListener(this));
			}
		}
		
		if (okButton!=null)
		{
			okButton.setOnClickListener(new StartGameClickListener(this));			
		}
		
		if (modeRow!=null)
		{
			modeRow.setOnClickListener(new ShowDialogClickListener(this));
		}
	}

	// Displays the interface according to the current mode type
	private void updateDisplay()
	{
		// Mode 0 shows only the combined layout. Modes 1 to 3 show separate black and white
		// layouts, and modes 2 and 3 also show the increment row, labelled Increment or Delai.
		// Mode 4 matches no case, so the visibilities keep whatever was set before and only the
		// texts refresh. INVISIBLE keeps the layouts' space, while GONE collapses the increment
		// label and row.
		switch (ctApplication.timerMode)
		{
			case 0:
				blackWhiteLayout.setVisibility(View.VISIBLE);
				blackLayout.setVisibility(View.INVISIBLE);
				whiteLayout.setVisibility(View.INVISIBLE);
				incrementLabel.setVisibility(View.GONE);
				incrementRow.setVisibility(View.GONE);
				break;
			case 1:
				blackWhiteLayout.setVisibility(View.INVISIBLE);
				blackLayout.setVisibility(View.VISIBLE);
				whiteLayout.setVisibility(View.VISIBLE);
				incrementLabel.setVisibility(View.GONE);
				incrementRow.setVisibility(View.GONE);
				break;
			case 2:
				blackWhiteLayout.setVisibility(View.INVISIBLE);
				blackLayout.setVisibility(View.VISIBLE);
				whiteLayout.setVisibility(View.VISIBLE);
				incrementLabel.setVisibility(View.VISIBLE);
				incrementLabel.setText(this.getResources().getString(R.string.Increment));
				incrementRow.setVisibility(View.VISIBLE);
				break;
			case 3:
				blackWhiteLayout.setVisibility(View.INVISIBLE);
				blackLayout.setVisibility(View.VISIBLE);
				whiteLayout.setVisibility(View.VISIBLE);
				incrementLabel.setVisibility(View.VISIBLE);
				incrementLabel.setText(this.getResources().getString(R.string.Delai));
				incrementRow.setVisibility(View.VISIBLE);
				break;
		}		

		if (timeText!=null)
		{
			timeText.setText(ctApplication.formatMinutesSeconds(ctApplication.baseLimitMs));
		}
		if (time2Text!=null)
		{
			time2Text.setText(ctApplication.formatMinutesSeconds(ctApplication.whiteBaseLimitMs));
		}
		if (timeBWText!=null)
		{
			// The combined display shows black's limit here.
			timeBWText.setText(ctApplication.formatMinutesSeconds(ctApplication.baseLimitMs));
		}
		if (incrementText!=null)
		{
			incrementText.setText(ctApplication.formatMinutesSeconds(ctApplication.bronsteinDelayMs));
		}
		
		// Guards the label lookup for modeText.
		if (modes!=null&&
			modes.length>=ctApplication.timerMode&&
			modes[ctApplication.timerMode]!=null)
		{
			if (modeText!=null) modeText.setText(modes[ctApplication.timerMode].label);
		}

	}

	/**
	 * Looks up every widget of the reglages layout again on each resume. findViewById returns null
	 * for ids absent from the layout, which is why the widget fields are null-checked before use.
	 * A cast fails if an id names a different widget type.
	 */
	private void findViews()
	{
		timeText = (TextView) this.findViewById(R.id.txt_reglage_temps);
		time2Text=(TextView) this.findViewById(R.id.txt_reglage_temps2);
		timeBWText=(TextView) this.findViewById(R.id.txt_reglage_tempsBW);
		incrementText=(TextView) this.findViewById(R.id.txt_reglage_temps_incr);
		modeText=(TextView) this.findViewById(R.id.txt_reglage_temps_Mode);
		okButton=(Button) this.findViewById(R.id.btn_reglage_ok);
		plusTimer1Button=(ImageView) this.findViewById(R.id.img_reglage_plus);
		minusTimer1Button=(ImageView) this.findViewById(R.id.img_reglage_moins);
		saveCheckBox=(CheckBox)this.findViewById(R.id.checkBoxReglage);
		modeRow=(TableRow) this.findViewById(R.id.tableRowMode);
		timeLabel=(TextView) this.findViewById(R.id.lbl_temps);
		time2Label=(TextView) this.findViewById(R.id.lbl_temps2);
		incrementLabel=(TextView) this.findViewById(R.id.lbl_increment);
		timer1Row=(TableRow) this.findViewById(R.id.tableRowTIMER1);
		timer2Row=(TableRow) this.findViewById(R.id.tableRowTIMER2);
		timer1BWRow=(TableRow) this.findViewById(R.id.tableRowTIMER1BW);
		incrementRow=(TableRow) this.findViewById(R.id.tableRowINCREMENT);
		plusTimer2Button=(ImageView) this.findViewById(R.id.img_reglage_plus_timer2);
		minusTimer2Button=(ImageView) this.findViewById(R.id.img_reglage_moins_timer2);
		plusBWButton=(ImageView) this.findViewById(R.id.img_reglage_plusBW);
		minusBWButton=(ImageView) this.findViewById(R.id.img_reglage_moinsBW);
		plusIncrementButton=(ImageView) this.findViewById(R.id.img_reglage_plus_incr);
		minusIncrementButton=(ImageView) this.findViewById(R.id.img_reglage_moins_incr);
		blackWhiteLayout=(RelativeLayout) this.findViewById(R.id.rl_blackWhite);
		blackLayout=(RelativeLayout) this.findViewById(R.id.rl_black);
		whiteLayout=(RelativeLayout) this.findViewById(R.id.rl_white);
		noteButton=(ImageView) this.findViewById(R.id.img_note);
		shareButton=(ImageView) this.findViewById(R.id.img_share);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	   	// The layout must be set before any findViewById call, including the ad container below.
	   	setContentView(R.layout.reglages);

	   	// the banner is only shown when Google Play services are available
	   	int result=GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	   	if (result==0)
	   	{
			// adView stays null when services are unavailable, which is why onPause, onResume and
			// onDestroy check it.
			adView=new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getString(R.string.MY_AD_UNIT_ID));

			adView.setVisibility(View.VISIBLE);
			LinearLayout ly=(LinearLayout)findViewById(R.id.ly_adView);
			// Clears the container so the new AdView is its only child.
			ly.removeAllViews();
			ly.addView(adView);

			AdRequest adRequest=new AdRequest.Builder().build();
			adView.loadAd(adRequest);
	   	}
    }
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
       	Dialog dialog;
       	switch (id)
       	{
       	case 0:	// modes
       		AlertDialog.Builder adb=new AlertDialog.Builder(this);
       		adb.setTitle(getResources().getString(R.string.Mode));
       		adb.setIcon(R.drawable.ic_launcher_star_rounded);

       		ListView listView=new ListView(this);
       		listView.setAdapter(new GameListAdapter(context, 0, modes));
       		listView.setOnItemClickListener(new ModeItemClickListener(this));

       		adb.setView(listView);
       		modeDialog=adb.create();
       		dialog=modeDialog;
       		break;
       	default:
       		dialog=null;
       	}
       	return dialog;
    }

	@Override
	public void onDestroy()
	{
		// The ad is destroyed before the activity itself is torn down.
		if (adView!=null) adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// The ad is paused before the activity pauses, and it is resumed at the end of onResume.
		if (adView!=null) adView.pause();
		super.onPause();
	}


    @Override
    protected void onResume()
    {
    	super.onResume();
    	// The order matters: views must exist before preferences write into saveCheckBox and the
    	// text views, and modes must exist before updateDisplay reads its label. Listeners are
    	// bound last, after the values shown are current.
    	context=this;
	   	findViews();
	   	initModes(); // create array of the TimeSettings
	   	loadPreferences();
	   	updateDisplay();
	   	bindListeners();
		if (adView!=null) adView.resume();
    }
    
    @Override
    protected void onStart()
    {
      super.onStart();
      // The instance is kept in tracker, but onStop fetches it again rather than using the field.
      tracker = EasyTracker.getInstance(this);
      if (tracker!=null) tracker.activityStart(this);
    }

    @Override
    protected void onStop()
    {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }


}// end class
