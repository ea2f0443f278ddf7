/*
 * Popup message that carries a type, a priority, a showpopup flag and a list of image strings. It
 * extends AbstractPopup, which supplies the type and priority fields, and writes all four values
 * itself in toJSON on top of the object the base class returns. fromJSON reads them back under the
 * same keys after the base class has processed the payload. The image list goes through
 * WrapperJSONType as a nested object in both directions.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class HowtoEarnpopup extends AbstractPopup {
	
	private boolean showpopup ;	
	
	private List<String> image ;
	
	public HowtoEarnpopup() {
		super(2097282, (long) 0, (long) 0);

	}
	
	public HowtoEarnpopup(long receiverID,long playerID,int type,float priority,boolean showpopup,List<String> image)
	{
		// The base constructor takes only the code and ids, so type and priority are assigned here
		// afterwards, into the inherited fields.
		super(2097282,receiverID,playerID);
		this.type 						= 	type;
		this.priority 					= 	priority;
		this.showpopup 					= 	showpopup;
		this.image 						= 	image;
	}
	
	@Override
	public int getType() {
		return type;
	}
	@Override
	public void setType(int type) {
		this.type = type;
	}
	@Override
	public float getPriority() {
		return priority;
	}
	@Override
	public void setPriority(float priority) {
		this.priority = priority;
	}
	public boolean isShowpopup() {
		return showpopup;
	}
	public void setShowpopup(boolean showpopup) {
		this.showpopup = showpopup;
	}
	public List<String> getImage() {
		return image;
	}
	public void setImage(List<String> image) {
		this.image = image;
	}
	
	@Override
	public String toString() {
		 
		return "HowtoEarnpopup{"
				+ "type="
				+ type
				+ ""
				+ ",priority="
				+ priority
				+ ""
				+ ",showpopup="
				+ showpopup
				+ ""
				+ ",image="
				+ image
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		jo.put("type", type);
		jo.put("priority", priority);
		jo.put("showpopup", showpopup);
		WrapperJSONType wrapper = new WrapperJSONType();
		JSONObject  joWrapperimage = wrapper.getJSONObject(image);
		jo.put("image", joWrapperimage);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		type = jo.getInt("type");
		// Priority is a float and is read with getFloat to match the float written by toJSON.
		priority = jo.getFloat("priority");
		showpopup = jo.getBoolean("showpopup");
		WrapperJSONType wrapper = new WrapperJSONType();
		JSONObject joWrapperimage = jo.getJSONObject("image");
		image =  wrapper.readList(joWrapperimage);
		}
}
