package com.solravo.android.chesstimer;

/**
 * Holder for a labelled setting with a description and a badge. Defaults are empty strings and
 * zero.
 */
public class TimeSetting {
	String label = "";
	String description = "";
	int badge = 0;
	
	public TimeSetting() {
	}
	
	public TimeSetting(String aLabel, String aDescription, int aBadge) {
		this.label = aLabel;
		this.description = aDescription;
		this.badge = aBadge;		
	}
	
	public String getLabel(){
		return this.label;
	}
	
}
