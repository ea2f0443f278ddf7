/*
 * Wraps a single item name, which is set only by the constructor and is not read here.
 */
package com.bralanor.ultimatebets.data;

public class StoreItem {

	String name;

	public StoreItem(String name) {
		this.name = name;
	}

}
