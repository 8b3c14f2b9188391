/*
 * Carries one contact lookup result: a return code, type, phone, person name, address and business
 * details. It converts that result to and from a flat JSON object with one string per value.
 */
package app.image;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ManualContactParser implements Serializable{

	private String result;

	private String type;

	private String phone;

	private String companyName;

	private String firstName;

	private String lastName;

	private String street;

	private String streetNo;

	private String zip;

	private String city;

	private String businessName;


	private String businessCategory;


	/**
	 * Fills companyName, which toJson writes under the name key. fromJson never reads name, so
	 * this method is the only way companyName gets set.
	 */
	public void setName(String name) {
		this.companyName = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}


	/**
	 * Each key is read in its own try block, so a missing key leaves just that field null while
	 * the rest still load. JSON keys are lowercase forms, such as ret for result and streetno for
	 * streetNo.
	 */
	public static ManualContactParser fromJson(JSONObject json) {
		ManualContactParser manualContactParser = new ManualContactParser();

		try {
			manualContactParser.result = json.getString("ret");
		} catch (JSONException  e) {

		}

		try {
			manualContactParser.type = json.getString("type");
		} catch (JSONException ignored) {

		}
		try {
			manualContactParser.setPhone(json.getString("phone"));
		} catch (JSONException ignored) {

		}

		try {
			manualContactParser.firstName = json.getString("firstname");
		} catch (JSONException ignored) {

		}
		try {
			manualContactParser.lastName = json.getString("lastname");
		} catch (JSONException ignored) {

		}
		try {
			manualContactParser.street = json.getString("street");
		} catch (JSONException ignored) {

		}
		try {
			manualContactParser.streetNo = json.getString("streetno");
		} catch (JSONException ignored) {

		}
		try {
			manualContactParser.zip = json.getString("zip");
		} catch (JSONException ignored) {

		}
		try {
			manualContactParser.city = json.getString("city");
		} catch (JSONException ignored) {

		}

		try {
			manualContactParser.businessName = json.getString("businessname");
		} catch (JSONException ignored) {

		}
		try {
			manualContactParser.businessCategory = json.getString("businesscategory");
		} catch (JSONException ignored) {
		}




		return manualContactParser;


	}


	/**
	 * The argument must be non-null, since its fields are read directly. A null field passed to
	 * put removes that key in org.json, so unset fields are left out rather than written as null.
	 */
	public static JSONObject toJson(ManualContactParser manualContactParser) {
		JSONObject json = new JSONObject();

		try {
			json.put("ret", manualContactParser.result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("type", manualContactParser.type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("phone", manualContactParser.phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			// Written under name, which fromJson does not read back, so companyName is lost on a
			// toJson then fromJson round trip.
			json.put("name", manualContactParser.companyName);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			json.put("firstname", manualContactParser.firstName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("lastname", manualContactParser.lastName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("street", manualContactParser.street);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("streetno", manualContactParser.streetNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("zip", manualContactParser.zip);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("city", manualContactParser.city);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("businessname", manualContactParser.businessName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			json.put("businesscategory", manualContactParser.businessCategory);
		} catch (JSONException e) {
			e.printStackTrace();
		}



		return json;
	}
}
