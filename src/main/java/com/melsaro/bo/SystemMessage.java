/*
 * Pairs a message text with its timestamp, both kept as plain strings and null until set. The
 * class does no formatting or parsing of either.
 */
package com.melsaro.bo;

public class SystemMessage{
	
	private String TimestampMessage;
	private String ContentMessage;
	
	public String getContentMessage() {
		return ContentMessage;
	}
	public String getTimestampMessage() {
		return TimestampMessage;
	}
	
	public void setContentMessage(String contentmessage) {
		ContentMessage = contentmessage;
	}
	public void setTimestampMessage(String timestampmessage) {
		TimestampMessage = timestampmessage;
	}
	
}
