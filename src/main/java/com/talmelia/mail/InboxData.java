/*
 * Shows the messages of one mail folder that arrive with the launching intent, and fetches more
 * over IMAPS in the background when the user scrolls to the end or pulls down. onCreate reads the
 * first rows, the account address and password, the host, the folder name and the message count
 * from the intent, and binds the rows to LazyAdapter. The list view's load-more callback starts
 * LoadDataTask, which appends older messages, and its refresh callback starts
 * PullToRefreshDataTask, which puts newer ones first. Both tasks share the messages array, the
 * content builders and checkException, build one map per message keyed by from, RDate, subject and
 * Content, and hand their rows to the shared list on the UI thread. Tapping a row opens webCalss
 * with that row's content, and every back path cancels a running task first.
 */
package com.talmelia.mail;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.widget.PullAndLoadListView;
import com.android.widget.PullToRefreshListView;
import com.talmelia.Internet.Connection;
import com.talmelia.R;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.util.BASE64DecoderStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.BodyPart;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public class InboxData extends ListActivity {

	ImageView backkk;

	/**
	 * Rows shown by the list. This same ArrayList object is handed to LazyAdapter, so the addAll
	 * calls in the tasks' onPostExecute change what the adapter shows once notifyDataSetChanged
	 * runs.
	 */
	ArrayList<HashMap<String, String>> list;
	String emailId, passwordd, folder_name;
	TextView folder_namee, no_msg;
	/**
	 * Latest task of each kind, kept so the back paths and row clicks can cancel it. Each
	 * load-more or refresh replaces the reference with a new task.
	 */
	LoadDataTask loadmoretask = null;
	PullToRefreshDataTask pullTorefresTask = null;
	/**
	 * counter counts finished load-more passes and decides whether the paging window is computed
	 * fresh. st_pt and end_pt are the inclusive, descending message indices of the next page.
	 * total_msgs is the folder's message count as last known, and each refresh that finds new mail
	 * raises it.
	 */
	int counter = 0, total_msgs = 0, st_pt = 0, end_pt = 0;
	RelativeLayout header;

	Dialog connection_dialog = null;
	boolean isInternetConnect = false;
	/**
	 * Set by either task when any step of its fetch throws. Each task clears it at the start of
	 * its run, and its onPostExecute reads it to decide whether to check the network.
	 */
	boolean checkException = false;
	Connection cd;

	HashMap<String, String> msg_map = null;
	/**
	 * Message array from the latest fetch, kept across task runs and shared by both tasks.
	 */
	Message[] messages = null;
	ArrayList<HashMap<String, String>> new_list;
	HashMap<String, String> new_map;
	static int pullTorefreshMsgCounter = 0, num = 10;
	String host = "";
	/**
	 * Content builders indexed by message number. They are recreated with the current message
	 * count on every fetch, so sb[i] lines up with messages[i].
	 */
	StringBuilder sb[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.inbox_data);

		cd = new Connection(this);
		isInternetConnect = cd.isNetworkAvailable();

		header = (RelativeLayout) findViewById(R.id.InboxMaillheader);

		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight(); // deprecated
		int width = display.getWidth(); // deprecated

		// Integer division runs before the float conversion. A 1920 by 1080 display gives a 192 px
		// header and a 64 px back icon, since 1080 * 6 / 100 truncates 64.8.
		float header_height = ((height * 10) / 100);
		float back_width_height = ((width * 6) / 100);

		header.getLayoutParams().height = (int) header_height;

		backkk = (ImageView) findViewById(R.id.backkk);
		backkk.getLayoutParams().height = (int) back_width_height;
		backkk.getLayoutParams().width = (int) back_width_height;

		folder_namee = (TextView) findViewById(R.id.folder_name);

		no_msg = (TextView) findViewById(R.id.no_msg);

		// action on back click
		backkk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fetches are cancelled before finishing. A cancelled AsyncTask runs
				// onCancelled instead of onPostExecute, so neither task touches the list of a
				// closed screen.
				if (loadmoretask != null) {
					if (!(loadmoretask.isCancelled())) {
						loadmoretask.cancel(true);
					}
				}

				if (pullTorefresTask != null) {
					if (!(pullTorefresTask.isCancelled())) {
						pullTorefresTask.cancel(true);
					}
				}

				finish();
				overridePendingTransition(R.anim.backleft, R.anim.backright);
			}
		});

		// The intent must carry the first page of rows under inbox_list. If that extra is absent,
		// getSerializableExtra returns null and list.size() below throws.
		list = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("inbox_list");
		Log.i("data list :---", "" + list);
		emailId = getIntent().getStringExtra("email");
		passwordd = getIntent().getStringExtra("password");
		folder_name = getIntent().getStringExtra("folder_name");
		host = getIntent().getStringExtra("host");
		String total_msg = getIntent().getStringExtra("total_msg");
		Log.i("toatl msgss:----", "" + total_msg);
		// total_msg must be decimal text. Integer.parseInt throws NumberFormatException for a
		// missing or non-numeric extra.
		total_msgs = Integer.parseInt(total_msg);
		Log.i("int toatl msgss:----", "" + total_msgs);

		folder_namee.setText("" + folder_name);

		// Paging and refresh listeners are attached only when the first page has rows. An empty
		// folder shows only the no-message text and never fetches.
		if (list.size() > 0) {
			System.gc();
			no_msg.setVisibility(View.GONE);
			LazyAdapter adap = new LazyAdapter(getApplicationContext(), list);
			setListAdapter(adap);

			((PullAndLoadListView) getListView())
					.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {

						@Override
						public void onLoadMore() {
							// Network state is checked again on each scroll to the end. When
							// offline, the connection dialog is shown instead of starting a task.
							cd = new Connection(InboxData.this);
							isInternetConnect = cd.isNetworkAvailable();
							if (isInternetConnect) {
								System.gc();
								loadmoretask = new LoadDataTask();
								loadmoretask.execute();
							} else {
								connection_issue();
							}

						}
					});

			((PullAndLoadListView) getListView())
					.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
						@Override
						public void onRefresh() {
							cd = new Connection(InboxData.this);
							isInternetConnect = cd.isNetworkAvailable();
							if (isInternetConnect) {
								System.gc();
								pullTorefresTask = new PullToRefreshDataTask();
								pullTorefresTask.execute();
							} else {
								connection_issue();
							}
						}
					});

		} else {
			no_msg.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Fetches the next page of older messages. Each run reconnects, reopens the folder and fetches
	 * the full message array again, then reads only the indices from st_pt down to end_pt. The
	 * window, not the array, carries the paging position from one run to the next.
	 */
	private class LoadDataTask extends AsyncTask<Void, Void, Void> {
		String body_content = "";
		ArrayList<HashMap<String, String>> new_rows = new ArrayList<HashMap<String, String>>();

		@Override
		protected Void doInBackground(Void... params) {
			// Cancellation is checked only here, so a run that is already past this point goes on
			// to the end.
			if (!isCancelled()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ex) {

				}
				try {
					IMAPFolder folder = null;
					checkException = false;
					Store store = null;

					final String EMAIL_USER_ADDRESS = emailId;
					final String password = passwordd;

					// System.getProperties is the process-wide property set, so the protocol
					// setting stays there. Session.getDefaultInstance hands back the same shared
					// session on later calls.
					Properties props = System.getProperties();
					props.setProperty("mail.store.protocol", "imaps");

					Session session = Session.getDefaultInstance(props, null);
					store = session.getStore("imaps");
					store.connect(host, EMAIL_USER_ADDRESS, password);
					// The folder is chosen by host. For imap.gmail.com, inbox is opened by its own
					// name, and any other name except the bare [Gmail] is looked up under
					// [Gmail]/, so Sent Mail becomes [Gmail]/Sent Mail. For imap.mail.yahoo.com
					// the name is used as is. Any other host, or the bare [Gmail], leaves folder
					// null and fetches nothing new.
					if (host.equalsIgnoreCase("imap.gmail.com")) {
						if (folder_name.equalsIgnoreCase("inbox")) {
							folder = (IMAPFolder) store.getFolder(folder_name);
						} else {
							if (!folder_name.equalsIgnoreCase("[Gmail]")) {
								folder = (IMAPFolder) store
										.getFolder("[Gmail]/" + folder_name);
							}
						}
					}
					if (host.equalsIgnoreCase("imap.mail.yahoo.com")) {
						folder = (IMAPFolder) store.getFolder(folder_name);
					}
					if (folder != null) {
						// store.getFolder hands back a closed folder, so the open and the fetch
						// run whenever a folder was found. A MessagingException is recorded, and
						// the code goes on with whatever messages already held.
						if (!folder.isOpen())
							try {
								folder.open(Folder.READ_ONLY);
								messages = folder.getMessages();
							} catch (MessagingException e) {
								e.printStackTrace();
								checkException = true;

							}
					}

					// messages may still hold an earlier fetch when no folder was opened
					try {

						System.out.println(messages.length);
						sb = new StringBuilder[messages.length];
						if (messages.length > 0) {
							// Paging runs only for folders of more than ten messages; with ten or
							// fewer a run adds nothing.
							if (messages.length > 10) {
								// The window is derived from the list size only on the first pass.
								// Later passes reuse the window left by the previous pass.
								if (counter == 0) {
									Log.i("counter is:-:------", ""
											+ counter);
									int total = messages.length;
									// Paging starts just below the oldest row shown and takes three
									// messages per pass. For example, 25 messages and 10 rows give
									// st_pt 14 and end_pt 12, so indices 14, 13 and 12 are loaded.
									st_pt = Math.abs(total - list.size() - 1);

									end_pt = st_pt - 2;

									// A short remainder is clamped. With 12 messages and 10 rows,
									// st_pt is 1 and end_pt is -1, raised to 0, so indices 1 and 0
									// load.
									if (end_pt < 0)
										end_pt = 0;
									Log.i("starting and ending point:------",
											st_pt + "," + end_pt);
								} else {
									Log.i("starting and ending point:------in else part of counter",
											st_pt + "," + end_pt);
								}

								// Once the window has moved past index 0, st_pt is negative and
								// this whole block, counter increment included, is skipped.
								// Further scrolls then add nothing.
								if (st_pt >= 0) {
									for (int i = st_pt; i >= end_pt; i--) {
										System.out
												.println("i is   ------: "
														+ i);
										System.out
												.println("starting pointt is   ------: "
														+ st_pt);
										System.out
												.println("ending point  is   ------: "
														+ end_pt);
										sb[i] = new StringBuilder("");
										msg_map = new HashMap<String, String>();
										Message msg = messages[i];

										try {
											// Concatenating with an empty string turns each value
											// into text, so these two are never null and the
											// checks below only filter out empty text. A missing
											// received date becomes the text null.
											String fromm = msg
													.getFrom()[0]
													+ "", r_date = msg
													.getReceivedDate()
													+ "";
											if (r_date != null
													&& r_date
															.length() > 0) {
												msg_map.put(
														"RDate",
														r_date);
											}

											if (fromm != null
													&& fromm.length() > 0) {
												msg_map.put(
														"from",
														fromm);
											}

											Object msgContent = msg
													.getContent();
											// A multipart message is read part by part. A
											// single-part message has its content appended in its
											// string form by the else branch.
											if (msgContent instanceof Multipart) {
												Multipart multipart = (Multipart) msgContent;
												Log.e("BodyPart",
														" MultiPartCount: "
																+ multipart
																		.getCount()
																+ " multipart data");

												for (int j = 0; j < multipart
														.getCount(); j++) {
													BodyPart bodyPart = multipart
															.getBodyPart(j);
													String disposition = bodyPart
															.getDisposition();

													if (disposition != null
															&& (disposition
																	.equalsIgnoreCase("ATTACHMENT"))) {
														System.out
																.println("Mail have some attachment");

														DataHandler handler = bodyPart
																.getDataHandler();
														System.out
																.println("file name : "
																		+ handler
																				.getName());

														String fileName=handler
																.getName();

														// saveFile writes the part to disk and swallows its
														// own errors. The notice below is therefore appended
														// whether or not the write succeeded.
														saveFile(fileName,
																		bodyPart);

														sb[i].append("This mail has following attachment :\n"
																+ handler
																		.getName()
																+"\n"
																+ " .This file is downloaded in Pdf Converter folder");

													} else if (bodyPart
															.getContent() instanceof BASE64DecoderStream) {
														System.out
																.println("Mail have some images inline");
														BASE64DecoderStream decoder = (BASE64DecoderStream) bodyPart
																.getContent();
														byte[] buffer = IOUtils
																.toByteArray(decoder);
														byte[] encodedBytes = Base64
																.encodeBase64(buffer);

														final String base64Content = new String(
																encodedBytes,
																"UTF-8");
														Log.e("base64Content:--",
																""
																		+ base64Content);

													} else {
														Log.e("else part of attachment mail",
																"");
														body_content = bodyPart
																.getContent()
																.toString();
														// A part whose string form is the default toString
														// of a nested multipart or of a stream has no
														// readable text, so it is left out.
														if (body_content
																.contains("javax.mail.internet.MimeMultipart@")
																|| body_content
																		.contains("com.sun.mail.util.BASE64DecoderStream")) {
															Log.e("contains part",
																	"");
														} else {
															sb[i].append(""
																	+ body_content);
														}
													}
												}
											}

											else {
												sb[i].append(""
														+ msg.getContent());

											}
											Log.i("content :--",
													""
															+ sb[i]);
											// Content keeps all the text gathered for this
											// message. A row click later passes it on to the
											// viewer.
											msg_map.put(
													"Content",
													""
															+ sb[i]);
											Log.d("mesage map :--",
													""
															+ msg_map);

											// The subject is added only when it is present and
											// non-empty. LazyAdapter shows an empty subject for
											// rows without the key.
											if (msg.getSubject() != null
													&& msg.getSubject()
															.length() > 0) {
												msg_map.put(
														"subject",
														"" + msg
																.getSubject());
											}

											// Rows are collected here and added to the adapter's
											// list on the UI thread in onPostExecute.
											new_rows.add(msg_map);
											Log.i("msg listttt",
													""
															+ list);
										} catch (Exception ee) {
											checkException = true;
											ee.printStackTrace();
										}
									}

									counter++;
									Log.i(" start and ending point:--",
											+st_pt + " , " + end_pt);
									// The next window starts one below the last index read. After
									// 14 to 12, the next pass reads 11 to 9.
									st_pt = end_pt - 1;
									end_pt = st_pt - 2;

									if (end_pt < 0)
										end_pt = 0;

									Log.i("new start and ending point:--and counter ",
											+st_pt + " , " + end_pt + " , "
													+ counter);

								}

							}
						}
					} catch (Exception e) {
						checkException = true;
					}
					// The folder is closed without expunging, and the finally block closes the
					// store even when the folder close throws.
					try {
						if (folder != null && folder.isOpen())
							folder.close(false);
					} finally {
						store.close();
					}

				} catch (Exception e) {
					checkException = true;

				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The adapter is refreshed and the load-more footer ended either way. On failure the
			// connection dialog is shown only when the network is down.
			if (checkException == true) {
				Log.i("list is:----", "" + list);
				if (!(loadmoretask.isCancelled())) {
					loadmoretask.cancel(true);
				}

				cd = new Connection(InboxData.this);
				isInternetConnect = cd.isNetworkAvailable();

				if (isInternetConnect) {
					System.gc();

				} else {
					connection_issue();
				}

			} else {
				System.gc();
			}
			// Rows are appended at the end because they are older than every row already shown.
			// The footer is ended after the redraw.
			list.addAll(new_rows);
			((BaseAdapter) getListAdapter()).notifyDataSetChanged();
			((PullAndLoadListView) getListView()).onLoadMoreComplete();

		}

		@Override
		protected void onCancelled() {
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity by default. The tasks are cancelled after
		// that, and finish is called again with the back transition.
		super.onBackPressed();

		if (loadmoretask != null) {
			if (!(loadmoretask.isCancelled())) {
				loadmoretask.cancel(true);
			}
		}

		if (pullTorefresTask != null) {
			if (!(pullTorefresTask.isCancelled())) {
				pullTorefresTask.cancel(true);
			}
		}

		finish();
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			if (loadmoretask != null) {
				if (!(loadmoretask.isCancelled())) {
					loadmoretask.cancel(true);
				}
			}

			if (pullTorefresTask != null) {
				if (!(pullTorefresTask.isCancelled())) {
					pullTorefresTask.cancel(true);
				}
			}

			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	
	/**
	 * Writes an attachment part into a PDF Converter folder at the root of external storage,
	 * creating the folder when it is missing.
	 */
	public void saveFile(String filename, BodyPart bodyPart) {
		try {
			String trgtFilepath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			File folder = new File(trgtFilepath + "/PDF Converter");

			if (!folder.exists()) {
				folder.mkdirs();
			}

			// Only the last path element of the name in the message is kept. A name like
			// a/b/report.pdf is saved as report.pdf inside the folder.
			filename = new File(filename).getName();
			File pdf_file = new File(folder, filename);
			Log.d("file","file"+pdf_file);
			// A clash is resolved only once, by prefixing 1, so report.pdf becomes 1report.pdf. If
			// that name exists as well, FileOutputStream replaces it.
			if (pdf_file.exists()) {
				filename="1"+filename;
				pdf_file = new File(folder,filename );
			}
			// The write goes ahead only when the file resolves directly inside the folder. A name
			// of .. passes through getName, resolves above the folder, and returns here without
			// writing.
			if (!folder.getCanonicalFile().equals(
					pdf_file.getCanonicalFile().getParentFile())) {
				return;
			}
			FileOutputStream fileOutputStream = new FileOutputStream(pdf_file);
			InputStream inputStream = bodyPart.getInputStream();
			byte[] buffer = new byte[4096];
			int byteRead;
			// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
			while ((byteRead = inputStream.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, byteRead);
			}
			fileOutputStream.close();
		} catch (Exception e) {

		}

	}

	/**
	 * Builds a fresh dialog on each call and keeps it in connection_dialog, so onPause can dismiss
	 * the latest one. It can't be cancelled, so OK is the only way to close it. Colour 0 gives a
	 * fully transparent window background, so only the custom layout shows.
	 */
	private void connection_issue() {
		connection_dialog = new Dialog(InboxData.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(0));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);
		connection_dialog.setCancelable(false);

		Button btn_ok = (Button) connection_dialog
				.findViewById(R.id.button1_ok);

		TextView mesg = (TextView) connection_dialog
				.findViewById(R.id.message);
		TextView title = (TextView) connection_dialog
				.findViewById(R.id.message_title);

		title.setText("Connection problem");
		mesg.setText("Please check your internet connection");

		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				connection_dialog.dismiss();
			}
		});

		connection_dialog.show();
	}

	/**
	 * The same dialog as connection_issue, with a timeout message instead.
	 */
	private void slow_connection_issue() {
		connection_dialog = new Dialog(InboxData.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(0));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);
		connection_dialog.setCancelable(false);

		Button btn_ok = (Button) connection_dialog
				.findViewById(R.id.button1_ok);

		TextView mesg = (TextView) connection_dialog
				.findViewById(R.id.message);
		TextView title = (TextView) connection_dialog
				.findViewById(R.id.message_title);

		title.setText("Connection problem");
		mesg.setText("Connection timeout, Try again later");

		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				connection_dialog.dismiss();
			}
		});

		connection_dialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Dismissing here keeps a dialog from outliving the paused window. Only the most recently
		// built dialog is reachable through this field.
		if (connection_dialog != null) {
			connection_dialog.dismiss();
		}
	}

	/**
	 * Compares the folder's message count with the last known count and turns only the extra
	 * messages into rows, newest first, for the top of the list.
	 */
	private class PullToRefreshDataTask extends AsyncTask<Void, Void, Void> {
		String body_content = "";
		ArrayList<HashMap<String, String>> new_rows = new ArrayList<HashMap<String, String>>();

		@Override
		protected Void doInBackground(Void... params) {
			if (!isCancelled()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ex) {

				}

				try {
					checkException = false;
					IMAPFolder folder = null;
					Store store = null;

					final String EMAIL_USER_ADDRESS = emailId;
					final String password = passwordd;

					Properties props = System.getProperties();
					props.setProperty("mail.store.protocol", "imaps");

					final Session session = Session.getDefaultInstance(props,
							null);
					store = session.getStore("imaps");

					store.connect(host, EMAIL_USER_ADDRESS, password);

					if (host.equalsIgnoreCase("imap.gmail.com")) {
						if (folder_name.equalsIgnoreCase("inbox")) {
							folder = (IMAPFolder) store.getFolder(folder_name);
						} else {
							if (!folder_name.equalsIgnoreCase("[Gmail]")) {
								folder = (IMAPFolder) store
										.getFolder("[Gmail]/" + folder_name);
							}
						}
					}
					if (host.equalsIgnoreCase("imap.mail.yahoo.com")) {
						folder = (IMAPFolder) store.getFolder(folder_name);
					}

					if (folder != null) {
						if (!folder.isOpen())
							try {
								folder.open(Folder.READ_ONLY);
								messages = folder.getMessages();
								int new_msg = folder.getMessageCount();
								Log.i("new_msg", "" + new_msg);
								Log.i("total_msgs", "" + total_msgs);

								// Nothing is read when the known count is zero or the folder has
								// not grown. A folder that shrank leaves total_msgs unchanged.
								if (total_msgs != 0) {
									if (new_msg > total_msgs) {
										// For example, 20 known messages and 23 now give three new
										// ones.
										int no_of_new_msg = Math
												.abs(new_msg - total_msgs);
										Log.i("no_of_new_msg", ""
												+ no_of_new_msg);
										Log.i("messages length", ""
												+ messages.length);

										sb = new StringBuilder[messages.length];
										if (messages.length > 0) {
											// Indices are zero-based, so the new messages sit at
											// total_msgs through new_msg minus one: 22, 21 and 20
											// in the example.
											for (int i = new_msg - 1; i >= total_msgs; i--) {
												System.out.println("i : " + i);
												sb[i] = new StringBuilder("");
												msg_map = new HashMap<String, String>();
												Message msg = messages[i];
												checkException = false;

												try {
													String fromm = msg
															.getFrom()[0]
															+ "", r_date = msg
															.getReceivedDate()
															+ "";
													if (fromm != null
															&& fromm
																	.length() > 0) {
														msg_map.put(
																"from",
																fromm);
													}
													if (r_date != null
															&& r_date
																	.length() > 0) {
														msg_map.put(
																"RDate",
																r_date);
													}

													final Object msgContent = msg
															.getContent();

													if (msgContent instanceof Multipart) {
														Multipart multipart = (Multipart) msgContent;

														Log.e("BodyPart",
																" MultiPartCount: "
																		+ multipart
																				.getCount()
																		+ " multipart data");

														for (int j = 0; j < multipart
																.getCount(); j++) {
															BodyPart bodyPart = multipart
																	.getBodyPart(j);
															final String disposition = bodyPart
																	.getDisposition();

															if (disposition != null
																	&& (disposition
																			.equalsIgnoreCase("ATTACHMENT"))) {
																System.out
																		.println("Mail have some attachment");

																DataHandler handler = bodyPart
																		.getDataHandler();
																System.out
																		.println("file name : "
																				+ handler
																						.getName());
																String fileName=handler
																		.getName();
																saveFile(fileName,
																				bodyPart);

																sb[i].append("This mail has following attachment :\n"
																		+ handler
																				.getName()
																		+ "\n .This file is downloaded in Pdf Converter folder");

															} else if (bodyPart
																	.getContent() instanceof BASE64DecoderStream) {
																System.out
																		.println("Mail have some images inline");
																BASE64DecoderStream decoder = (BASE64DecoderStream) bodyPart
																		.getContent();
																byte[] buffer = IOUtils
																		.toByteArray(decoder);
																byte[] encodedBytes = Base64
																		.encodeBase64(buffer);

																final String base64Content = new String(
																		encodedBytes,
																		"UTF-8");
																Log.e("base64Content:--",
																		""
																				+ base64Content);

															} else {
																Log.e("else part of attachment mail",
																		"");
																body_content = bodyPart
																		.getContent()
																		.toString();
																if (body_content
																		.contains("javax.mail.internet.MimeMultipart@")
																		|| body_content
																				.contains("com.sun.mail.util.BASE64DecoderStream")) {
																	Log.e("contains part",
																			"");
																} else {
																	sb[i].append(""
																			+ body_content);
																}

															}
														}
													}

													else {
														sb[i].append(""
																+ msg.getContent());

													}

													Log.i("content :--",
															""
																	+ sb[i]);
													msg_map.put(
															"Content",
															""
																	+ sb[i]);
													Log.d("mesage map :--",
															""
																	+ msg_map);

													// The subject is stored even when absent, and a
													// missing subject becomes the text null through
													// concatenation.
													msg_map.put(
															"subject",
															""
																	+ msg
																			.getSubject());

													// Each insert goes one slot lower, so the newest
													// message ends up first. With the example above, 22
													// goes to position 0, 21 to 1 and 20 to 2. The
													// counter and the count start anew after a refresh.
													new_rows.add(
															pullTorefreshMsgCounter,
															msg_map);
													pullTorefreshMsgCounter++;
													Log.i("msg listttt",
															""
																	+ list);
												} catch (Exception ee) {
													ee.printStackTrace();
													checkException = true;
												}
											}

										}
										total_msgs = new_msg;
										pullTorefreshMsgCounter = 0;
									}
								}
							} catch (MessagingException e) {
								e.printStackTrace();
								checkException = true;
							}

					}
					try {
						if (folder != null && folder.isOpen())
							folder.close(false);
					} finally {
						store.close();
					}

				} catch (Exception e) {
					checkException = true;

				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			// As in load-more, the list is redrawn and the refresh indicator cleared either way.
			if(checkException==true){
				if (!(pullTorefresTask.isCancelled())) {
					
					pullTorefresTask.cancel(true);
				}
				
				cd = new Connection(InboxData.this);
				isInternetConnect = cd.isNetworkAvailable();

				if (isInternetConnect) {
					System.gc();
					
					
				}
				else{
					connection_issue();
				}
				
			}
			// Inserting the whole batch at index 0 keeps the newest-first order built in new_rows,
			// so 22, 21 and 20 land above the older rows.
			list.addAll(0, new_rows);
			((BaseAdapter) getListAdapter()).notifyDataSetChanged();
			((PullAndLoadListView) getListView()).onRefreshComplete();
			
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
		}
	}

	/**
	 * Adapter over the shared row list. It keeps the list reference it was given, so rows added by
	 * the tasks appear on the next notifyDataSetChanged.
	 */
	class LazyAdapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		LinkedList<ArrayList> aLList = new LinkedList<ArrayList>();
		private Context context;
		LayoutInflater mInflater;

		public LazyAdapter(Context c,
				ArrayList<HashMap<String, String>> arrayList) {
			this.aList = arrayList;
			this.context = c;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return aList.size();
		}

		@Override
		public Object getItem(int position) {
			return aList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids shift when a refresh puts rows at the top.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call, without reusing convertView.
			View hView = (LinearLayout) mInflater.inflate(R.layout.list_custom, null);

			TextView date = (TextView) hView.findViewById(R.id.date);
			TextView subject = (TextView) hView.findViewById(R.id.subject);

			// Sender and date share one line and are shown only when both keys are present;
			// otherwise that line is blank.
			if (aList.get(position).get("from") != null
					&& aList.get(position).get("RDate") != null) {
				date.setText(aList.get(position).get("from").toString() + " "
						+ aList.get(position).get("RDate").toString());
			} else {
				date.setText("");
			}

			if (aList.get(position).get("subject") != null) {
				subject.setText("" + aList.get(position).get("subject")
						.toString());
			} else {
				subject.setText("");
			}

			hView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The row's gathered text is read when the row is tapped and passed to
					// webCalss under the html extra. Running fetches are cancelled first, so none
					// of them keeps loading behind the new screen.
					String html_content = aList.get(position).get("Content")
							.toString();
					Log.i("html content ---------", html_content);

					if (loadmoretask != null) {
						if (!(loadmoretask.isCancelled())) {
							loadmoretask.cancel(true);
						}
					}

					if (pullTorefresTask != null) {
						if (!(pullTorefresTask.isCancelled())) {
							pullTorefresTask.cancel(true);
						}
					}

					Intent ii = new Intent(InboxData.this, webCalss.class);
					ii.putExtra("html", html_content);
					startActivity(ii);
					overridePendingTransition(R.anim.left, R.anim.right);

				}
			});

			return hView;
		}
	}
	
}
