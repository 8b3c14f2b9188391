package com.talmelia.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.dropbox.DropBoxActivity;

/**
 * The cloud services whose files can be fetched; Dropbox is the one there is.
 */
public class CloudList extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.file_list);

		((TextView) findViewById(R.id.listTitle)).setText("Cloud");
		Display display = getWindowManager().getDefaultDisplay();
		// Header height is 10% of the screen height, e.g. 192 px on a 1920 px tall display.
		findViewById(R.id.listheader).getLayoutParams().height = (display.getHeight() * 10) / 100;
		ImageView back = (ImageView) findViewById(R.id.listbackTxt);
		// The back button is a square, 10% of the screen width on each side.
		back.getLayoutParams().height = (display.getWidth() * 10) / 100;
		back.getLayoutParams().width = (display.getWidth() * 10) / 100;
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ListView list = (ListView) findViewById(R.id.fileList);
		// One row only, so any tap opens Dropbox and position is never checked.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] { "Dropbox" }));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(CloudList.this, DropBoxActivity.class));
				overridePendingTransition(R.anim.left, R.anim.right);
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(this, DashBoardScreen.class);
		// CLEAR_TOP returns to an existing dashboard and drops the screens above it instead of
		// stacking a new one.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
		// The transition is set after finish so it applies to this screen's close.
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}
}
