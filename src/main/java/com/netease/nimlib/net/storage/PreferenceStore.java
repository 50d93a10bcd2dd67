/*
 * Persists plain strings, serialized `TransferRecord` objects and indexed values in a private
 * `SharedPreferences` file. The file's name is formatted from the device id, device model and app
 * key. Every method reopens the file through `getPreferences` and builds a prefixed key. Writes
 * and removals commit with `apply()`, so a put, get and remove for one entry must build the same
 * key.
 */
package com.netease.nimlib.net.storage;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import appenders.BooleanAppender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.task.model.TransferRecord;
import com.netease.nimlib.push.DeviceIdStore;

public class PreferenceStore
{
	/**
	 * The key is a 3-character prefix from the shift loop plus the caller's key; `getString` and
	 * `removeString` run the identical loop, so all three address the same entry.
	 */
	public void putString(String key, String val)
	{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder builder = new StringBuilder();
		// decode the obfuscated key prefix
		char[] chars = new char[3];
		for (int i = 0; i < 3; i++)
		{
			int c = "jg3".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		editor.putString(builder.append(new String(chars)).append(key).toString(), val);
		// `apply()` updates the in-memory map at once and writes to disk in the background.
		editor.apply();
	}

	/**
	 * Returns null when nothing is stored under the prefixed key.
	 */
	public String getString(String key)
	{
		SharedPreferences preferences = getPreferences();
		StringBuilder builder = new StringBuilder();
		char[] chars = new char[3];
		for (int i = 0; i < 3; i++)
		{
			int c = "jg3".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		return preferences.getString(builder.append(new String(chars)).append(key).toString(), null);
	}

	public void removeString(String key)
	{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder builder = new StringBuilder();
		char[] chars = new char[3];
		for (int i = 0; i < 3; i++)
		{
			int c = "jg3".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		editor.remove(builder.append(new String(chars)).append(key).toString());
		editor.apply();
	}

	/**
	 * Uses a different prefix from the string methods. `getConfig` and `removeConfig` build their
	 * key as prefix then key, so a round trip depends on `CharLoopHelper.join` forming that same
	 * string.
	 */
	public void putConfig(String key, TransferRecord config)
	{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder builder = new StringBuilder();
		char[] chars = new char[3];
		for (int i = 0; i < 3; i++)
		{
			int c = "fs3".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		editor.putString(CharLoopHelper.join(chars, builder, key), TransferRecord.serialize(config));
		editor.apply();
	}

	/**
	 * Returns null when absent; otherwise the stored text goes through `TransferRecord.parse`.
	 */
	public TransferRecord getConfig(String key)
	{
		SharedPreferences preferences = getPreferences();
		StringBuilder builder = new StringBuilder();
		char[] chars = new char[3];
		for (int i = 0; i < 3; i++)
		{
			int c = "fs3".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		String val = preferences.getString(builder.append(new String(chars)).append(key).toString(), null);
		if (val != null)
		{
			return TransferRecord.parse(val);
		}
		return null;
	}

	public void removeConfig(String key)
	{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder builder = new StringBuilder();
		char[] chars = new char[3];
		for (int i = 0; i < 3; i++)
		{
			int c = "fs3".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		editor.remove(builder.append(new String(chars)).append(key).toString());
		editor.apply();
	}

	/**
	 * The key is the builder `BooleanAppender.create` returns for `key`, then an 8-character
	 * infix, then `index`; `StringBuilder.append` writes a null index as "null".
	 */
	public void putValue(String key, Long index, String val)
	{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		StringBuilder builder = BooleanAppender.create(key);
		char[] chars = new char[8];
		for (int i = 0; i < 8; i++)
		{
			int c = "cxsoirwc".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		editor.putString(builder.append(new String(chars)).append(index).toString(), val);
		editor.apply();
	}

	public String getValue(String key, Long index)
	{
		SharedPreferences preferences = getPreferences();
		StringBuilder builder = BooleanAppender.create(key);
		char[] chars = new char[8];
		for (int i = 0; i < 8; i++)
		{
			int c = "cxsoirwc".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		return preferences.getString(builder.append(new String(chars)).append(index).toString(), null);
	}

	/**
	 * Runs on every call and logs the formatted name each time. A change in device id, model or
	 * app key yields a different name, and so a different, empty store.
	 */
	private SharedPreferences getPreferences()
	{
		final String tag = String.format(ReviewConfig.decodeString("RmqWHOcRSWc)wc)wc)w"), DeviceIdStore.getDeviceId(), Build.MODEL, SdkContext.getAppKey());
		LogFacade.debugLog(ReviewConfig.decodeString("YtpsehGegli"), ReviewConfig.decodeString("kixWt> ") + tag);
		return SdkContext.getContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
	}
}
