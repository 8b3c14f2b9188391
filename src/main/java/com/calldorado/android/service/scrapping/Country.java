/*
 * Holds a country's code, name and prefix, orders countries by name, and passes them between
 * Android components as a Parcelable whose three fields are written and read back in a fixed
 * order.
 */
package com.calldorado.android.service.scrapping;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class Country implements Parcelable, Comparable
{
	public String code;
	public String name;
	public String prefix;
	
	/**
	 * Casts to Country, so an argument of any other type throws ClassCastException; the order is
	 * that of compareByName.
	 */
	@Override
	public int compareTo(@NonNull Object o)
	{
		Country c = (Country) o;
		return compareByName(c);
	}
	
	public Country() {}
	
	public Country(String n, String ccode)
	{
		name = n;
		code = ccode;
	}
	
	public String getCode()
	{
		return code;
	}
	
	public String getName()
	{
		return name;
	}
	
	@Override
	public String toString() {
		return "Country{" +
				"code='" + code + '\'' +
				", name='" + name + '\'' +
				'}'+"\n";
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Writes code, name, then prefix, the same order createFromParcel reads them; changing one
	 * order without the other swaps the fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(code);
		dest.writeString(name);
		dest.writeString(prefix);
	}
	
	public static final Parcelable.Creator<Country> CREATOR
			= new Parcelable.Creator<Country>() {
		public Country createFromParcel(Parcel in) {
			Country c = new Country();
			c.code = in.readString();
			c.name = in.readString();
			c.prefix = in.readString();
			return c;
		}
		
		public Country[] newArray(int size) {
			return new Country[size];
		}
	};
	
	/**
	 * Case-sensitive String order on name, so "Zambia" sorts before "albania"; a null name on this
	 * object throws NullPointerException.
	 */
	public int compareByName(@NonNull Country c)
	{
		return name.compareTo(c.name);
	}
}
