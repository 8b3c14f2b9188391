package com.talmelia.Internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Wraps a Context so callers can ask whether an active network connection exists; the Context must
 * be non-null before isNetworkAvailable is called.
 */
public class Connection {
	Context con ; 
 public Connection(Context con){
	 
	 this.con=con;
	 
 }
 
 /**
  * it will return true when Internet is available
  */
 public boolean isNetworkAvailable() {

	 boolean connection=false;
	 ConnectivityManager cm = 
	   (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);

	 // Reports only the currently active network; a connected but inactive network does not count.
	 NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	 // if no network is available networkInfo will be null, otherwise check if we are connected
	 if (networkInfo != null && networkInfo.isConnected()) {
		 Log.e("Network Testing", "***Available***");
		 connection= true;
	 }
	 else {
		 Log.e("Network Testing", "***Not Available***");
	   return false;
	 }
	 return connection;
	}

}
