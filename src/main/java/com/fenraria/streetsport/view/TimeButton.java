/*
 * Button that, when is_click is true, passes the click on and then counts down from lenght before
 * it can be pressed again. A java.util.Timer fires every second on its own thread and only posts
 * to the Handler. The Handler updates the label, decrements time and restores the button at the
 * end. The host's lifecycle must call onDestroy and onCreate: onDestroy saves the remaining time
 * and a timestamp into App.map, and onCreate later resumes whatever remains.
 */
package com.fenraria.streetsport.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends Button implements View.OnClickListener{
	private long lenght = 60*1000;// 倒计时长度,这里给了默认60秒
	
	private String textafter = "重新获取(";
	private String textbefore = "发送验证码";
	
	private final String TIME = "time";
	private final String CTIME = "ctime";
	
	private OnClickListener mOnclickListener;
	
	private Timer t;
	
	private TimerTask tt;
	
	/**
	 * Milliseconds left; each Handler tick shows time / 1000 and then subtracts 1000.
	 */
	private long time;

	Map<String, Long> map = new HashMap<String, Long>();

	@SuppressLint("HandlerLeak")
	Handler han = new Handler() {
		public void handleMessage(Message msg) {

			TimeButton.this.setText(textafter + time / 1000 + ")");
			time -= 1000;
			// With the 60 s default the ticks show 60 down to 0; the tick showing 0 leaves time at
			// -1000, which re-enables the button, giving 61 ticks in all.
			if (time < 0) {
				TimeButton.this.setEnabled(true);
				TimeButton.this.setText(textbefore);
				clearTimer();
			}
		};
	};

	public TimeButton(Context context) {
		super(context);
		setOnClickListener(this);
	}

    public boolean isIs_click() {
		return is_click;
	}

	public void setIs_click(boolean is_click) {
		this.is_click = is_click;
	}
    
	/**
	 * When false, clicks only reach the outside listener and no countdown starts.
	 */
	boolean is_click = false;

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	private void initTimer() {
		time = lenght;
		t = new Timer();

		tt = new TimerTask() {
			@Override
			public void run() {
				Log.e("TimeButton", time / 1000 + "");
				han.sendEmptyMessage(1);
			}

		};
	}

	private void clearTimer() {
		if (tt != null) {
			tt.cancel();
			tt = null;
		}
		if (t != null) {
			t.cancel();
		}
		t = null;
	}

	// 自身作为监听器时交给父类，其他监听器保存下来在onClick里调用
	@Override
	public void setOnClickListener(OnClickListener l) {
		if (l instanceof TimeButton) {
			super.setOnClickListener(l);//如果L是自己,那么super父类(自己的类型的父类)
		} else {
			this.mOnclickListener = l;
		}
	}

	@Override
	public void onClick(View v) {
		System.out.println("====嗲了吗=");
		if (is_click) {
			if (mOnclickListener != null) {
				mOnclickListener.onClick(v);
			}
			// A fresh Timer and TimerTask are made for each countdown, since a cancelled Timer or
			// an already scheduled TimerTask can't be scheduled again.
			initTimer();
			this.setText(textafter + time / 1000 + ")");
			this.setEnabled(false);
			// A zero delay makes the first tick run at once, showing the full length again before
			// the first decrement.
			t.schedule(tt, 0, 1000);
		}
		else if (mOnclickListener != null) {
			mOnclickListener.onClick(v);
		}
	}

	// 保存剩余的倒计时和当前时间
	public void onDestroy() {
		if (App.map == null) {
			App.map = new HashMap<String, Long>();
		}

		App.map.put(TIME, time);
		App.map.put(CTIME, System.currentTimeMillis());
		clearTimer();
		Log.e("TimeButton", "onDestroy");
	}

	// 恢复未结束的倒计时
	public void onCreate(Bundle bundle) {
		if (App.map != null && App.map.size() > 0) {
			// Elapsed time minus saved remaining time: with 30000 ms saved and 10000 ms gone,
			// 10000 - 30000 = -20000, so the countdown resumes at 20 s; a positive result means it
			// already ran out.
			long time = System.currentTimeMillis() - App.map.get(CTIME)
					- App.map.get(TIME);
			// Cleared so the saved state is used only once.
			App.map.clear();
			if (time <= 0) {
				initTimer();
				this.time = Math.abs(time);
				t.schedule(tt, 0, 1000);
				TimeButton.this.setText(textafter + this.time / 1000 + ")");
				TimeButton.this.setEnabled(false);
			}
		}
	}

	public TimeButton setTextAfter(String text1) {
		this.textafter = text1;
		return this;
	}

	public TimeButton setTextBefore(String text0) {
		this.textbefore = text0;
		this.setText(textbefore);
		return this;
	}

	public TimeButton setLenght(long lenght) {
		this.lenght = lenght;
		return this;
	}
	
}
