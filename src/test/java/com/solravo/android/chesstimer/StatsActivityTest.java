/*
 * Checks that the stats screen puts a single pie chart into its container with nine slices, each
 * painted AliceBlue and with its paths already built once setup() has laid the chart out. The
 * slice list is private, so it is read by reflection under the field name slices, and renaming
 * that field breaks this test.
 */
package com.solravo.android.chesstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.widget.LinearLayout;

import com.solravo.android.chesstimer.util.PieChart;
import com.solravo.android.chesstimer.util.PieChartSlice;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {
	@Test
	public void showsNineAliceBlueSlicesDrawnAfterLayout() {
		StatsActivity activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
		LinearLayout stats = (LinearLayout) activity.findViewById(R.id.ly_stats);
		assertEquals(1, stats.getChildCount());
		PieChart chart = (PieChart) stats.getChildAt(0);
		List<PieChartSlice> slices = ReflectionHelpers.getField(chart, "slices");
		assertEquals(9, slices.size());
		for (PieChartSlice slice : slices) {
			assertEquals(activity.getResources().getColor(R.color.AliceBlue), slice.paint.getColor());
			assertFalse(slice.slicePath.isEmpty());
			// the side wall shows only on the left half, where the shifted oval sticks out
			RectF wall = new RectF();
			slice.offsetPath.computeBounds(wall, true);
			// computeBounds with exact set gives the path's tight box; its right edge may pass the
			// chart's horizontal midpoint by at most 1 px.
			assertTrue(wall.right <= chart.getWidth() / 2f + 1);
		}
	}
}
