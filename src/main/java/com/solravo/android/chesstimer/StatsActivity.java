/*
 * Shows a statistics screen whose only content is a PieChart built from nine hard-coded slice
 * values, all given the same color resource, placed in the ly_stats container.
 */
package com.solravo.android.chesstimer;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solravo.android.chesstimer.util.PieChart;

public class StatsActivity extends Activity
{

	LinearLayout chartContainer=null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats);
		chartContainer=(LinearLayout)findViewById(R.id.ly_stats);

		if (chartContainer!=null)
		{
			// Clears existing children so the chart is the container's only view. If the container
			// is missing, nothing is added.
			chartContainer.removeAllViews();

			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			PieChart pieChart=new PieChart(this);

			// The nine values sum to 133.
			pieChart.addSlice(3L, R.color.AliceBlue);
			pieChart.addSlice(5L, R.color.AliceBlue);
			pieChart.addSlice(7L, R.color.AliceBlue);
			pieChart.addSlice(3L, R.color.AliceBlue);
			pieChart.addSlice(34L, R.color.AliceBlue);
			pieChart.addSlice(32L, R.color.AliceBlue);
			pieChart.addSlice(33L, R.color.AliceBlue);
			pieChart.addSlice(9L, R.color.AliceBlue);
			pieChart.addSlice(7L, R.color.AliceBlue);

			pieChart.setLayoutParams(params);
			chartContainer.addView(pieChart);
		}

	}



}
