/*
 * Holds the contents of a share prompt: a type number, image, header and description texts, an
 * auto-show flag and two extra lines. The full constructor sets every field, while the empty one
 * leaves them at defaults for fromJSON to fill. toJSON extends the base object with seven keys.
 * fromJSON lets the base class read its part, then reads those seven keys from a second parse of
 * the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

@SuppressWarnings("ALL")
public class FBShare extends AbstractMessage {
    private   int    type;
    private   String image;
    private   String header;
    private   String description;
    private   boolean isAutoShow;
    private   String line1;
    private   String line2;

    /*
         Constructor for fully parametrized Message
      */


    public FBShare(long receiverID,long playerID,int type,String image,String header,String description,boolean isAutoShow,String line1,String line2)
    {
        // Both constructors pass this same type code, so a message built empty and then decoded
        // keeps the same type as one built directly.
        super(12582920,receiverID,playerID);
        this.type=type;
        this.image=image;
        this.header=header;
        this.description=description;
        this.isAutoShow=isAutoShow;
        this.line1=line1;
        this.line2=line2;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FBShare()
    {
        // The strings stay null, type stays 0 and isAutoShow stays false until they are set.
        super(12582920,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public int getType()
    {

        return this.type;
    }

    public void setType(int type)
    {
        this.type=type;
    }

    public String getImage()
    {

        return this.image;
    }

    public void setImage(String image)
    {
        this.image=image;
    }

    public String getHeader()
    {

        return this.header;
    }

    public void setHeader(String header)
    {
        this.header=header;
    }

    public String getDescription()
    {

        return this.description;
    }

    public void setDescription(String description)
    {
        this.description=description;
    }

    public boolean isIsAutoShow()
    {

        return this.isAutoShow;
    }

    public void setIsAutoShow(boolean isAutoShow)
    {
        this.isAutoShow=isAutoShow;
    }

    public String getLine1()
    {

        return this.line1;
    }

    public void setLine1(String line1)
    {
        this.line1=line1;
    }

    public String getLine2()
    {

        return this.line2;
    }

    public void setLine2(String line2)
    {
        this.line2=line2;
    }



    @Override
    public String toString() {
        // Fields are joined in declaration order with no spaces. A share with type 2 and only
        // header "H" set prints as
        // FBShare{type=2,image=null,header=H,description=null,isAutoShow=false,line1=null,line2=null}.
        return "FBShare{" +
                "type=" + type +
                
                ",image=" + image +
                
                ",header=" + header +
                
                ",description=" + description +
                
                ",isAutoShow=" + isAutoShow +
                
                ",line1=" + line1 +
                
                ",line2=" + line2 +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        // The base fields go in first. The seven keys below must match the ones read in fromJSON
        // exactly, including the capitalisation of isAutoShow.
        JSONObject object = super.toJSON();
        object.put("type", type);
        object.put("image", image);
        object.put("header", header);
        object.put("description", description);
        object.put("isAutoShow", isAutoShow);
        object.put("line1", line1);
        object.put("line2", line2);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // The base class reads its own fields from the raw string before this method reads the
        // share fields from its own parse.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        type = json.getInt("type");
        image = json.getString("image");
        header = json.getString("header");
        description = json.getString("description");
        isAutoShow = json.getBoolean("isAutoShow");
        line1 = json.getString("line1");
        line2 = json.getString("line2");
    }
}
