/*
 * Describes one store entry as display strings for a name, two chip amounts and two costs, plus an
 * int type meant to hold one of the NORMAL, MOST_POPULAR, SPECIAL_OFFER or BEST_VALUE constants.
 * Only name has a setter; the other fields are fixed at construction.
 */
package com.bralanor.ultimatebets.data;

public class StoreData {
	private String name;
	private String chips1;
	private String chips2;

	public int getType() {
		return type;
	}

	public String getChips1() {
		return chips1;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getChips2() {
		return chips2;
	}

	public static final int NORMAL = 0;
	public static final int MOST_POPULAR = 1;
	public static final int SPECIAL_OFFER = 2;
	public static final int BEST_VALUE = 3;
	
	private String cost1;
	private String cost2;

	/*
	 * type of an item can be normal, popular, special or best value
	 */
	private int type;

	public StoreData(String name, String chips1, String chips2, String cost1,
			String cost2, int type) {
		this.name = name;
		this.chips1 = chips1;
		this.chips2 = chips2;
		this.cost1 = cost1;
		this.cost2 = cost2;
		// type is stored without being checked against the four constants.
		this.type = type;

	}

	public String getCost1() {
		return cost1;
	}

	public String getCost2() {
		return cost2;
	}

	@Override
	public String toString() {

		// Joins the five string fields with " : "; type is left out.
		return (name + " : " + chips1 + " : " + chips2 + " : " + cost1 + " : " + cost2);

	}
}
