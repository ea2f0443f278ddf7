/*
 * Pairs a tag string with any payload so messages can be routed by tag; ParentActivity uses the
 * message's simple class name as the tag.
 */
package com.bralanor.ultimatebets.common;

public class GameMessageObject {
    String tag;
    Object object;

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }

    public GameMessageObject(String tag,Object object){
        this.tag=tag;
        this.object=object;

    }
}
