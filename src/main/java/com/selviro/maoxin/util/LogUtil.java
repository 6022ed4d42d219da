/*
 * Sends messages to Android logcat and, while isDebug is set, also appends them with a timestamp
 * to a text file under the app's external cache directory. The e, i and d methods log under the
 * caller's tag, then pass the tag and message joined by a space to writerlog. The debug, info and
 * error methods only log to logcat, with APP_TAG put in front of the tag.
 */
package com.selviro.maoxin.util;

import android.util.Log;

import com.selviro.maoxin.Application;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil
{
	/**
	 * Controls only the file copy; the logcat calls in e, i and d run whether it is set or not.
	 */
	private static boolean isDebug = true;

	private static final String APP_TAG = "AcmeLog";

	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
		if (isDebug)
		{
			LogUtil.writerlog(tag + " " + msg);
		}
	}

	public static void i(String tag, String msg)
	{
		Log.i(tag, msg);
		if (isDebug)
		{
			LogUtil.writerlog(tag + " " + msg);
		}
	}

	public static void d(String tag, String msg)
	{
		Log.d(tag, msg);
		if (isDebug)
		{
			LogUtil.writerlog(tag + " " + msg);
		}
	}

	public static void debug(String tag, String msg)
	{
		Log.d(APP_TAG + " " + tag, msg);
	}

	public static void info(String tag, String msg)
	{
		Log.i(APP_TAG + " " + tag, msg);
	}

	public static void error(String tag, String msg)
	{
		Log.e(APP_TAG + " " + tag, msg);
	}

	public static void writerlog(String message)
	{
		if (!isDebug)
		{
			return;
		}
		// Without shared storage there is no log file; the message stays in logcat.
		File cacheDir = Application.getAppContext().getExternalCacheDir();
		if (cacheDir == null)
		{
			return;
		}
		String path = cacheDir.getPath();
		BufferedWriter writer = null;
		try
		{
			//判断文件夹是否存在
			File fileLog = new File(path, "log");
			// The result of mkdir is not checked, so if the folder can't be made, the failure
			// shows up as an exception from createNewFile or the writer and is caught below.
			if (!fileLog.exists())
			{
				//建立文件夹
				fileLog.mkdir();
			}

			File file = new File(fileLog, "LogUtil.txt");

			if (!file.exists())
			{
				file.createNewFile();
			}

			// Append mode keeps earlier entries, and each call opens and closes the file for its
			// single line.
			writer = new BufferedWriter(new FileWriter(file, true));
			writer.write(getTime(System.currentTimeMillis()) + "   " + message + "\n");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (writer != null)
				{
					writer.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	private static String getTime(long time)
	{
		// Builds a new formatter on each call and uses the device's default time zone, to whole
		// seconds.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}
}
