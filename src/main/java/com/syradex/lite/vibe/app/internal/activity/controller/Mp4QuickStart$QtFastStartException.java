/*
 * Checked base exception with no message or cause; Mp4QuickStart$MalformedFileException and
 * Mp4QuickStart$UnsupportedFileException extend it, so one catch of this type handles either.
 */
package com.syradex.lite.vibe.app.internal.activity.controller;

public class Mp4QuickStart$QtFastStartException extends Exception
{
	public Mp4QuickStart$QtFastStartException()
	{
		super();
	}

}
