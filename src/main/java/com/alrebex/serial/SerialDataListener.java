package com.alrebex.serial;

/**
 * Callback interface; implementers receive raw data as a single string through setRawData.
 */
public interface SerialDataListener
{
	   public void setRawData(String rawData);
		
}
