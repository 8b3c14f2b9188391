package com.alvonia.insight.utils;

import com.alvonia.insight.enums.FileTypes;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * JSON for results and server replies: public fields map to keys of the same name.
 */
public class JsonParser {
	/**
	 * One shared instance; a Gson object is thread-safe once built.
	 */
	private static final Gson gson = new Gson();

	public static String toJson(Object o) {
		return gson.toJson(o);
	}

	/**
	 * The object's fields plus "FileType", the kind of result it is stored and uploaded as.
	 */
	public static String toJson(FileTypes type, Object o) {
		// Throws IllegalStateException when o does not serialise to a JSON object.
		JsonObject json = gson.toJsonTree(o).getAsJsonObject();
		// Replaces any field that is already named "FileType".
		json.addProperty("FileType", type.name());
		return json.toString();
	}

	/**
	 * Returns null when the text is not JSON of that shape.
	 */
	public static Object fromJson(String json, Class type) {
		// Only syntax errors give null; other Gson failures still propagate.
		try {
			return gson.fromJson(json, type);
		} catch (JsonSyntaxException ex) {
			return null;
		}
	}
}
