package com.solravo.android.chesstimer;

import android.view.MotionEvent;
import android.view.View;

	class DecrementTouchListener implements View.OnTouchListener {
		final ReglagesActivity activity;

		DecrementTouchListener(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		// touch action
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Up or cancel restores the normal look and clears minusIncrementHeld, which ends
			// RepeatStepRunnable.
			// Returning false still lets the click listeners see the touch.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				this.activity.incrementRow
						.setBackgroundDrawable(this.activity.getResources()
								.getDrawable(R.drawable.gradient_shape_rounded_button_focused_moins));
				this.activity.incrementText.setTextColor(this.activity
						.getResources().getColor(R.color.White));
			}
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				this.activity.incrementRow
						.setBackgroundDrawable(this.activity.getResources()
								.getDrawable(R.drawable.gradient_shape_rounded_button_normal));
				this.activity.incrementText.setTextColor(this.activity
						.getResources().getColor(R.color.DimGray));
				this.activity.minusIncrementHeld = false;
			}
			return false;
		}
	}
