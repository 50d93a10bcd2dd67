/*
 * Checked subtype of Mp4QuickStart$QtFastStartException with no message or cause, caught either by
 * its own type or through the shared parent.
 */
package com.syradex.lite.vibe.app.internal.activity.controller;

public class Mp4QuickStart$UnsupportedFileException extends
		Mp4QuickStart$QtFastStartException
{

	public Mp4QuickStart$UnsupportedFileException()
	{
		super();
	}

}
