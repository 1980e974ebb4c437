package com.dalnenor.fw.gl.region;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dalnenor.fw.abs.AbstractActivity;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.StaticObject;

/**
 * A text rendered in white into a texture of its own; the colour arguments tint it. Every
 * drawSprite fits the text into a w x h box centred on x, y, keeping its shape, and draws it in a
 * batch of its own, so it is called outside the batcher's other batches.
 */
public class TextureString extends Texture {
	public enum Align { Left, Center }

	final String text;
	final int size;
	TextureRegion region;
	float textWidth;
	float textHeight;

	public TextureString(AbstractActivity activity, String text, int size) {
		super(activity);
		this.text = text;
		this.size = size;
		reload();
	}

	@Override
	public void reload() {
		Bitmap bitmap = render(new String[] { text });
		upload(bitmap);
		region = new TextureRegion(this, 0, 0, textWidth, textHeight);
	}

	/**
	 * One line under another in a bitmap whose sides are powers of two, as GL ES 1.0 wants.
	 */
	Bitmap render(String[] lines) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(size);
		paint.setColor(Color.WHITE);
		float lineHeight = size * 1.25f;
		float w = 1;
		for (String line : lines) {
			w = Math.max(w, paint.measureText(line));
		}
		textWidth = (float)Math.ceil(w);
		textHeight = (float)Math.ceil(lineHeight * lines.length);
		Bitmap bitmap = Bitmap.createBitmap(powerOfTwo(textWidth), powerOfTwo(textHeight), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < lines.length; i++) {
			canvas.drawText(lines[i], 0, size + i * lineHeight, paint);
		}
		return bitmap;
	}

	private static int powerOfTwo(float f) {
		int n = 1;
		while (n < f) n <<= 1;
		return n;
	}

	/**
	 * The width the text takes when it is fitted into a w x h box.
	 */
	public float getWidth(float w, float h) {
		return Math.min(w, h * textWidth / textHeight);
	}

	public void drawSprite(SpriteBatcher batcher, float x, float y, float w, float h,
						   float r, float g, float b, float a, Align align) {
		drawSprite(batcher, x, y, w, h, 0, r, g, b, a, align);
	}

	/**
	 * angle turns the text in degrees about its own centre.
	 */
	public void drawSprite(SpriteBatcher batcher, float x, float y, float w, float h, float angle,
						   float r, float g, float b, float a, Align align) {
		float dw = getWidth(w, h);
		float dh = dw * textHeight / textWidth;
		float cx = (align == Align.Left) ? x - w / 2 + dw / 2 : x;
		batcher.beginBatch(this);
		batcher.drawSpriteR(cx, y, dw, dh, angle, r, g, b, a, region);
		batcher.endBatch();
	}

	/**
	 * A button's label: on the lower part of the button, or under it when isUnder.
	 */
	public void drawSprite(SpriteBatcher batcher, StaticObject button, boolean isUnder,
						   float r, float g, float b, float a, Align align) {
		float w = button.bounds.width;
		if (isUnder) {
			drawSprite(batcher, button.position.x, button.position.y - button.bounds.height / 2 - 0.2f,
					w * 1.2f, 0.35f, r, g, b, a, align);
		} else {
			drawSprite(batcher, button.position.x, button.position.y - button.bounds.height * 0.35f,
					w, 0.25f, r, g, b, a, align);
		}
	}
}
