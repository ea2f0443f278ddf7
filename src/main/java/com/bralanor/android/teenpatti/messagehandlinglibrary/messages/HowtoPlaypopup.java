/*
 * Carries a popup message holding a show flag and a list of image strings, plus the type and
 * priority fields it inherits from AbstractPopup. toJSON adds these four values to the
 * superclass's JSON object. fromJSON first lets the superclass read the same text, then parses it
 * again to fill the fields under the same keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class HowtoPlaypopup extends AbstractPopup{
	private boolean showpopup;
	private List<String> image;
	
	/**
	 * Used before fromJSON fills the fields: the receiver and sender ids start at zero and the
	 * image list stays null.
	 */
	public HowtoPlaypopup(){
		super(2097281,0,0);
	}
	
	public HowtoPlaypopup(long receiverId,long senderId,int type,float priority,
			boolean showpopup,List<String> image){
		super(2097281,receiverId,senderId);
		// type and priority are not declared in this class, so these assignments set the fields
		// inherited from AbstractPopup.
		this.type=type;
		this.priority=priority;
		this.showpopup=showpopup;	
		this.image=image;
		
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public float getPriority() {
		return priority;
	}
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
	public String toString(){
		return "HowtoPlaypopup"+"{"+"type="+type+","+"priority="+priority+","+"showpopup="+showpopup+","+"image="+image+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		jsonObject.put("type",type);
		jsonObject.put("priority",priority);
		jsonObject.put("showpopup",showpopup);
		// The list goes through WrapperJSONType instead of being stored directly, and fromJSON
		// reverses this with readList, so both sides must keep using the wrapper.
		jsonObject.put("image",new WrapperJSONType().getJSONObject(image));
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
	type = jsonObject.getInt("type");
	priority = jsonObject.getFloat("priority");
	showpopup = jsonObject.getBoolean("showpopup");
	image = new WrapperJSONType().readList(jsonObject.getJSONObject("image"));
	
}
}
