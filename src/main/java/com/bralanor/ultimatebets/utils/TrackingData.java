/*
 * Builds a query string from five URL-encoded fields. Each setter stores its value encoded with
 * URLEncoder in UTF-8, the private getters prefix keys st1, st2, st3, n and v, and getData joins
 * them with "&". With the empty defaults it returns "st1=&st2=&st3=&n=&v=".
 */
package com.bralanor.ultimatebets.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TrackingData {

	private String st1 = "";
	private String st2 = "";
	private String st3 = "";
	private String name = "";
	private String value = "";

	public TrackingData()
	{

	}
	/**
	 * The path argument is accepted but not stored.
	 */
	public TrackingData(String st1, String st2,
			String st3, String name, String value, String path)
	{

		setSt1(st1);
		setSt2(st2);
		setSt3(st3);
		setName(name);
		setValue(value);


	}

	private String getSt1() {
		return "st1="+st1;
	}
	public void setSt1(String st1) {
		try {
			// Spaces become "+", so "a b" is stored as "a+b"; if the encoding throws, the field
			// keeps its previous value.
			this.st1 = URLEncoder.encode(st1, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}
	private String getSt2() {
		return "st2="+st2;
	}
	public void setSt2(String st2) {
		try {
			this.st2 = URLEncoder.encode(st2, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	private String getSt3() {
		return "st3="+st3;
	}
	public void setSt3(String st3) {
		try {
			this.st3 = URLEncoder.encode(st3, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	private String getName() {
		return "n="+name;
	}
	public void setName(String name) {
		try {
			this.name = URLEncoder.encode(name, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	private String getValue() {
		return "v="+value;
	}
	public void setValue(String value) {
		try {
			this.value = URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	public String getData()
	{
		// Values are already encoded by the setters, so the result can be appended to a URL
		// directly.
		String jsonData = getSt1()+"&"+getSt2()+"&"+getSt3()+"&"+getName()+"&"+getValue();
		return jsonData;

	}


}
