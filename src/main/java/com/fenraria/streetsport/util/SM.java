/*
 * Gathers static helpers that share no state except one preferences file. All preference reads and
 * writes go through sp, so every key lives in the same private file. String reads return NO_VALUE
 * and boolean reads return false when a key is absent, and OwnFragment compares the token against
 * that value. The date helpers create a new formatter on each call. The keyboard helpers find the
 * input service through the edit text's own context.
 */
package com.fenraria.streetsport.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The app's small helpers: toasts, the saved preferences ("no_value" when a key is missing),
 * network state, dates, number formats and the soft keyboard.
 */
public class SM {
	/**
	 * Returned for any missing string key. A stored value equal to it can't be told apart from an
	 * absent one.
	 */
	public static final String NO_VALUE = "no_value";
	/**
	 * The one preferences file name. Changing it makes every saved value, the login token
	 * included, read as missing.
	 */
	private static final String PREFS = "streetsport";

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String spLoadString(Context context, String key) {
		return sp(context).getString(key, NO_VALUE);
	}

	public static void spSaveString(Context context, String key, String value) {
		// apply writes to disk in the background, but the next load sees the new value at once.
		sp(context).edit().putString(key, value).apply();
	}

	public static boolean spLoadBoolean(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void spSaveBoolean(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).apply();
	}

	public static boolean isNetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as offline rather than throwing.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A random id made once and kept, for the User-Agent header. */
	public static String getUUID(Context context) {
		// The first call stores a fresh random UUID and later calls return the stored one, so it
		// changes only if the preferences are cleared.
		String uuid = spLoadString(context, "UUID");
		if (uuid.equals(NO_VALUE)) {
			uuid = UUID.randomUUID().toString();
			spSaveString(context, "UUID", uuid);
		}
		return uuid;
	}

	public static String getMD5(String text) {
		try {
			// Hashes the UTF-8 bytes, so the same text gives the same digest on any device.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// A BigInteger with sign 1 reads the 16 bytes as non-negative, and %032x pads with
			// leading zeros. For example, a digest starting with byte 0x0f formats as "0f…" rather
			// than "f…", keeping 32 hex digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			// MD5 and UTF-8 are both required on every Java platform, so this only wraps a checked
			// exception.
			throw new IllegalStateException(e);
		}
	}

	public static String getLocVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package name yields empty text instead of an exception.
			return "";
		}
	}

	/** Now as yyyyMMddHHmmss, which callers use as a file name. */
	public static String getDate_default() {
		// Uses the device's default time zone and locale.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public static String getDate_sqlite() {
		// Same clock and zone as getDate_default, but with separators.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Unix seconds, as the server sends them, to date and time. */
	public static String timerToDate(String seconds) {
		// Seconds are multiplied by 1000 because Date takes milliseconds. For example, "60" is
		// 00:01 UTC on 1970-01-01, shown in the device's zone. A non-numeric string throws
		// NumberFormatException.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000L));
	}

	/** Unix seconds, as the server sends them, to the date alone. */
	public static String timerToDate3(String seconds) {
		// Same conversion as timerToDate but drops the time of day. Bad input throws the same
		// NumberFormatException.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000L));
	}

	/** Two decimals, as money and sizes are shown. */
	public static String getFormatMinDigits(double value) {
		// Always two decimals: 3 shows as "3.00" and 1.5 as "1.50". The decimal mark follows the
		// default locale.
		return new DecimalFormat("0.00").format(value);
	}

	private static InputMethodManager imm(EditText editText) {
		return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void goneKeyboard(EditText editText) {
		// Hiding needs the field's window token, so the field must be attached to a window.
		imm(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void ShowKeyboard(EditText editText) {
		// SHOW_IMPLICIT is only a request the system may decline when the field lacks focus, so
		// focus it first, as getEdtViewFocus does.
		imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void getEdtViewFocus(EditText editText) {
		// Both focusable flags are set before requestFocus, since a view that is not focusable in
		// touch mode refuses focus there.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	private static DisplayMetrics metrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * Reads fresh metrics on each call, unlike ScreenUtil's cached fields, so a rotation is
	 * reflected.
	 */
	public static int getScreamWidth(Activity activity) {
		return metrics(activity).widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return metrics(activity).heightPixels;
	}
}
