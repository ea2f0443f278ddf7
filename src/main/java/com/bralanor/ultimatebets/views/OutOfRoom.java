/*
 * Shows one of two full-screen notices chosen from intent extras, or briefly passes through to
 * MainActivity. With upgradepopup set, it shows the upgrade layout, whose button either opens the
 * given URL or closes the screen. With downTimepopup set, it counts down to the end of a downtime
 * window, ticked once a second by a Timer whose task posts to the shared Handler. With neither
 * flag, it starts MainActivity after two seconds, and the Handler, Timer and task are torn down in
 * killDownTimeRelated and onDestroy.
 */
package com.bralanor.ultimatebets.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class OutOfRoom extends Activity {
	Handler handler = new Handler();
	TimerTask tk;
	Timer timer;
	/**
	 * Whole seconds left in the downtime window, lowered by one on each tick.
	 */
	long elapsedtime;
	long baseElapsedTime;
	boolean downTimepopup=false;
	Typeface headerFont,buttonLabelFont,font;
	private String upgradeUrl = "na";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.out_of_room);
		if (getIntent().getExtras() != null && getIntent().getExtras()
				.containsKey("upgradepopup")
				&& getIntent().getExtras().getBoolean("upgradepopup")) {
			String header = getIntent().getExtras().getString("header");
			String content1 = getIntent().getExtras().getString("content1");
			String content2 = getIntent().getExtras().getString("content2");
			String label = getIntent().getExtras().getString("label");
			String url= getIntent().getExtras().getString("url");
			Boolean closeEnabled= getIntent().getExtras().getBoolean("closeEnabled");
			upgradeLayout(header, content1, content2, label, url, closeEnabled);
		} else if(getIntent().getExtras() != null && getIntent().getExtras()
				.containsKey("downTimepopup")
				&& getIntent().getExtras().getBoolean("downTimepopup")){
			downTimepopup=true;
			long starttime = getIntent().getExtras().getLong("starttime");
			long durationtime = getIntent().getExtras().getLong("durationtime");
			downTimeLayout(starttime, durationtime);

		} else {
			// With neither popup flag, the screen shows for 2000 ms before opening MainActivity;
			// onDestroy drops this post if the activity goes away first.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Intent i = new Intent(OutOfRoom.this, MainActivity.class);
					startActivity(i);
					finish();
				}
			}, 2000);
		}
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		// In downtime mode, leaving the screen cancels the countdown and ends the activity; in the
		// other modes nothing happens here.
		killDownTimeRelated();
	}

	private void killDownTimeRelated() {
		if (downTimepopup) {
			if (timer != null) {
				timer.cancel();
			}
			if (tk != null) {
				tk.cancel();
			}
			handler.removeCallbacksAndMessages(null);
			finish();
		}
	}

	public void upgradeLayout(String header, String content1, String content2, String label, String url, Boolean closeEnabled) {
		// "na" marks an upgrade with no URL; any other value makes the button close this screen
		// and open the URL.
		upgradeUrl = url;
		findViewById(R.id.downTimeLayout).setVisibility(View.INVISIBLE);
		findViewById(R.id.upgradeLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.upgrade_ok_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!upgradeUrl.equals("na")){
					finish();
					googlePlayUpgrade(upgradeUrl);
				} else {
					continueToGame();
				}
				continueToGame();
			}

		});
	}
	private void continueToGame() {
		finish();
	}

	public void downTimeLayout(long starttime, long durationtime) {
		// Converts the window end into whole seconds left: a start 60,000 ms ago with a 300,000 ms
		// duration gives (300000 - 60000) / 1000 = 240. When the result is zero or negative, no
		// timer starts and the text stays as the layout sets it.
		elapsedtime = (durationtime - (System.currentTimeMillis() - starttime))/1000;
		baseElapsedTime = elapsedtime;
		if(baseElapsedTime > 0){
			tk = new TimerTask() {					
				@Override
				public void run() {
					// The Timer runs on its own thread, so each tick is posted to the Handler,
					// which changes the view on the thread that created it.
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							// The first tick fires at once and decrements before drawing, so 240
							// is first shown as 00:03:59.
							elapsedtime--;
							if(elapsedtime <= 0){
								Intent i = new Intent(OutOfRoom.this, MainActivity.class);
								startActivity(i);
								killDownTimeRelated();
							}
							String elapsedtimeAns = createTimeString(elapsedtime);
							String s = "<font color=#ffffff>We had to take the game down to install<br>improvements.</font> <font color=#ffd500>We'll be back in "
									+ elapsedtimeAns + "</font>";
							((TextView) findViewById(R.id.downTimeText)).setText(Html.fromHtml(s));
						}
					});
				}
			};
			timer = new Timer();
			timer.schedule(tk, 0, 1000);
		}
		findViewById(R.id.downTimeLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.upgradeLayout).setVisibility(View.INVISIBLE);
		findViewById(R.id.downTime_ok_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}

	/**
	 * Formats an epoch millisecond value with the given SimpleDateFormat pattern, in the default
	 * time zone and locale.
	 */
	public static String getDate(long milliSeconds, String dateFormat)
	{
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSeconds);
		return formatter.format(calendar.getTime());
	}
	/**
	 * The argument is treated as seconds: 3725 gives hr 1, rem 125, mn 2, sec 5, shown as
	 * 01:02:05, with each field zero-padded to two digits.
	 */
	public String createTimeString(float miliSeconds) {
		float seconds = miliSeconds;
		int hr = (int) (seconds / 3600);
		int rem = (int) (seconds % 3600);
		int mn = rem / 60;
		int sec = rem % 60;
		String hrStr = (hr < 10 ? "0" : "") + hr;
		String mnStr = (mn < 10 ? "0" : "") + mn;
		String secStr = (sec < 10 ? "0" : "") + sec;
		
		String timeLeft = hrStr + ":" + mnStr + ":" + secStr;
		
		return timeLeft;
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes pending posts, including the two-second redirect and any queued countdown tick,
		// so none runs on a destroyed activity.
		handler.removeCallbacksAndMessages(null);
	}
	public void googlePlayUpgrade(String url){
		// Opens the URL with whichever app handles ACTION_VIEW; startActivity throws
		// ActivityNotFoundException if none does.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

}
