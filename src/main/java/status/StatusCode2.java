/*
 * Wraps a short numeric status code. isSuccess is true only for code zero, which the SUCCESS
 * constant uses, while the error interfaces define negative codes.
 */
package status;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import unnamed.GlideOptionsFactory;

public final class StatusCode2 implements Tag {

	public final short code;

	public StatusCode2(short code, boolean isGained) {
		this.code = code;
	}

	/**
	 * Any nonzero code, positive or negative, counts as failure.
	 */
	public final boolean isSuccess() {
		return code == 0;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder().append(this.code);
		char[] chars = new char[0];

		// The loop bound is zero, so chars stays empty and only the numeric code in builder
		// reaches charsToBuilder.
		for (int i = 0; i < 0; i++) {
			int c = "".charAt(i);
			if (c <= 127 && c >= 33) {
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0) {
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}

		return GlideOptionsFactory.charsToBuilder(chars, builder);
	}

    public static final StatusCode2 SUCCESS = new StatusCode2((short)0x0000, false);
}
