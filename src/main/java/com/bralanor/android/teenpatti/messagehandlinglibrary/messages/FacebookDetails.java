/*
 * Carries a player's profile details: a numeric uid, a link, gender, first and last names, and two
 * lists of Education and Work entries. Plain fields go straight to and from JSON keys. The two
 * lists pass through WrapperJSONType in both directions: getJSONObject on the way out and readList
 * on the way in. The same key names in toJSON and fromJSON keep the two directions in step.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
public class FacebookDetails extends AbstractMessage {
    private   long   fbUid;
    private   String link;
    private   String gender;
    private   String fName;
    private   String lName;
    private   List<Education> education;
    private   List<Work> work;

    /*
         Constructor for fully parametrized Message
      */


    public FacebookDetails(long receiverID,long playerID,long fbUid,String link,String gender,String fName,String lName,List<Education> education,List<Work> work)
    {
        super(2097227,receiverID,playerID);
        this.fbUid=fbUid;
        this.link=link;
        this.gender=gender;
        this.fName=fName;
        this.lName=lName;
        // The lists are kept by reference, not copied, so later changes to the caller's lists show
        // up in this message and in what toJSON later writes.
        this.education=education;
        this.work=work;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FacebookDetails()
    {
        // The lists stay null until setEducation, setWork or fromJSON assigns them.
        super(2097227,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public long getFbUid()
    {

        return this.fbUid;
    }

    public void setFbUid(long fbUid)
    {
        this.fbUid=fbUid;
    }

    public String getLink()
    {

        return this.link;
    }

    public void setLink(String link)
    {
        this.link=link;
    }

    public String getGender()
    {

        return this.gender;
    }

    public void setGender(String gender)
    {
        this.gender=gender;
    }

    public String getFName()
    {

        return this.fName;
    }

    public void setFName(String fName)
    {
        this.fName=fName;
    }

    public String getLName()
    {

        return this.lName;
    }

    public void setLName(String lName)
    {
        this.lName=lName;
    }

    public List<Education> getEducation()
    {

        return this.education;
    }

    public void setEducation(List<Education> education)
    {
        this.education=education;
    }

    public List<Work> getWork()
    {

        return this.work;
    }

    public void setWork(List<Work> work)
    {
        this.work=work;
    }



    @Override
    public String toString() {
        // The lists are printed through their own toString, so how entries look depends on the
        // list and on the Education and Work classes.
        return "FacebookDetails{" +
                "fbUid=" + fbUid +
                
                ",link=" + link +
                
                ",gender=" + gender +
                
                ",fName=" + fName +
                
                ",lName=" + lName +
                
                ",education=" + education +
                
                ",work=" + work +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        object.put("fbUid", fbUid);
        object.put("link", link);
        object.put("gender", gender);
        object.put("fName", fName);
        object.put("lName", lName);
        // Each list is handed to a fresh WrapperJSONType, and its getJSONObject result is stored
        // under the list's key. fromJSON reads that same key back with getJSONObject and readList,
        // so the two sides must change together.
        object.put("education", new WrapperJSONType().getJSONObject(education));
        object.put("work", new WrapperJSONType().getJSONObject(work));
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        fbUid = json.getLong("fbUid");
        link = json.getString("link");
        gender = json.getString("gender");
        fName = json.getString("fName");
        lName = json.getString("lName");
        // readList's result is assigned straight to the typed list fields, so the element types
        // are whatever WrapperJSONType produces from the nested value.
        education = new WrapperJSONType().readList(json.getJSONObject("education"));
        work = new WrapperJSONType().readList(json.getJSONObject("work"));
    }
}
