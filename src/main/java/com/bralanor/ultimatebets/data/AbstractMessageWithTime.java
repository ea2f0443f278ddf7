package com.bralanor.ultimatebets.data;

/**
 * This is a wrapper for the message classes sent and received.
 * The wrapper adds a time stamp and a name tag based on which the messages can be handled later
 */
public class AbstractMessageWithTime {
	Object object;
	private long localTimeStamp;
	private String customTag = null;

	public Object getMessageObject() {
		return object;
	}
	public String getNameTag() {
		// Without a custom tag, the tag falls back to the wrapped object's class name. A null
		// object with no tag throws NullPointerException here.
		return customTag != null ?customTag : object.getClass().getSimpleName() ;
	}

	public long getLocalTimeStamp() {
		return localTimeStamp;
	}


	public AbstractMessageWithTime(Object object,long localTimeStamp,String customTag) {
		super();
		this.object = object;
		this.localTimeStamp = localTimeStamp;
		this.customTag = customTag;
	}

	/**
	 * The time stamp is taken from the local wall clock when the message is wrapped, not from the
	 * server.
	 */
	public static AbstractMessageWithTime addTimeStamp(Object object,String customTag)
	{
		return new AbstractMessageWithTime(object, System.currentTimeMillis(),customTag);
	}
}
