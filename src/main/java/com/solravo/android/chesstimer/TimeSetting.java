package com.solravo.android.chesstimer;

/**
 * Holder for a labelled setting with a description and a count. Defaults are empty strings and
 * zero.
 */
public class TimeSetting {
	String label = "";
	String description = "";
	int count = 0;
	
	public TimeSetting() {
	}
	
	public TimeSetting(String aLabel, String aDescription, int aCount) {
		this.label = aLabel;
		this.description = aDescription;
		this.count = aCount;		
	}
	
	public String getLabel(){
		return this.label;
	}
	
}
