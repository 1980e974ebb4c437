package com.dalnenor.fw.gl.region;

import android.graphics.Bitmap;

import com.dalnenor.fw.abs.AbstractActivity;

/**
 * A TextureString on two lines, broken at the space nearest the middle (at the middle itself when
 * the text has no space). w and h are the box the callers draw it in.
 */
public class TextureStringTwoline extends TextureString {

	public TextureStringTwoline(AbstractActivity activity, String text, int size, float w, float h) {
		super(activity, text, size);
	}

	@Override
	public void reload() {
		int mid = text.length() / 2;
		int cut = -1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == ' ' && (cut < 0 || Math.abs(i - mid) < Math.abs(cut - mid))) cut = i;
		}
		String[] lines = (cut < 0)
				? new String[] { text.substring(0, mid), text.substring(mid) }
				: new String[] { text.substring(0, cut), text.substring(cut + 1) };
		Bitmap bitmap = render(lines);
		upload(bitmap);
		region = new TextureRegion(this, 0, 0, textWidth, textHeight);
	}
}
