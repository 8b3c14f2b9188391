package com.talmelia.models;

//One SMS: its body, the other party's number and the box it came from
public class SmsModels {

	String sms_body;
	String ph_number;
	/**
	 * Has a setter but no getter, so only this package can read it.
	 */
	String code;

	public String getsms_body() {
		return sms_body;
	}

	public void setsms_body(String sms_body) {
		this.sms_body = sms_body;
	}

	public String getph_number() {
		return ph_number;
	}

	public void set_ph_number(String ph_number) {
		this.ph_number = ph_number;
	}

	public void set_code(String code) {
		this.code = code;
	}
}
