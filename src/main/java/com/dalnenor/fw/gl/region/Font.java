/*
 * Draws bitmap-font text from a grid of glyph cells cut from one texture. The constructor slices
 * the texture into TextureRegions indexed by character code minus firstGlyph, and stores a
 * per-glyph width ratio from getGlyphsW. Every draw method maps each character through
 * replaceGlyph, looks up that index and gives SpriteBatcher centre coordinates, moving x by glyph
 * width times ratio. Characters outside the grid draw nothing but still advance one full glyph
 * width, and getGwrSum measures them the same way. L, R and C anchor text at its left edge, right
 * edge or centre. W variants fit text to a total width. 180 variants rotate glyphs and reverse
 * their order, so the string reads correctly upside down.
 */
package com.dalnenor.fw.gl.region;

import com.dalnenor.fw.gl.render.SpriteBatcher;

public class Font {
	public final Texture texture;
	public final TextureRegion glyphs[];
	public final float[] glyphsWidthRatio;
	final char firstGlyph;
	final float glyphHeightRatio;
	/**
	 * Default glyph width, used whenever a caller passes 0.
	 */
	public static final float GLYPH_WIDTH = 0.25f;

	public Font(Texture texture, int startX, int startY, int glyphsPerRow, int glyphsPerCol,
			int glyphToGlyphW, int glyphToGlyphH, char firstGlyph, int space) {
		this.texture = texture;
		// Height-to-width ratio of one cell. When a caller passes a height of 0, the draw methods
		// multiply this by the glyph width.
		this.glyphHeightRatio = (float)glyphToGlyphH / (float)glyphToGlyphW;
		this.firstGlyph = firstGlyph;
		this.glyphs = new TextureRegion[glyphsPerRow * glyphsPerCol];
		this.glyphsWidthRatio = new float[glyphsPerRow * glyphsPerCol];
		int x = startX;
		int y = startY;
		for (int i = 0; i < glyphs.length; i++) {
			this.glyphs[i] = new TextureRegion(texture, x, y,
					glyphToGlyphW, glyphToGlyphH);
			// The ratio is looked up by character code, not by cell index. With firstGlyph ' ',
			// cell 14 belongs to '.' and gets 0.5.
			this.glyphsWidthRatio[i] = getGlyphsW(i + firstGlyph);
			x += glyphToGlyphW + space;
			// Wraps to the next row once a full row has been used. Example: with startX 0, 16
			// cells per row, cell width 32 and spacing 0, x wraps when it reaches 512.
			if (x == startX + (glyphToGlyphW + space) * glyphsPerRow) {
				x = startX;
				y += glyphToGlyphH + space;
			}
		}
	}
	
	public void drawTextL(SpriteBatcher batcher, String text, float x, float y) {
		drawTextL(batcher, text, x, y, 0, 0, 1, 1, 1, 1);
	}

	public void drawTextL(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight) {
		drawTextL(batcher, text, x, y, glyphWidth, glyphHeight, 1, 1, 1, 1);
	}

	public void drawTextL(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight,
						  float scaleX, float scaleY, float a, float alpha ) {
		// SpriteBatcher使う場合はxは中心位置に
		int len = text.length();
		glyphWidth = (glyphWidth == 0) ? GLYPH_WIDTH : glyphWidth;
		glyphHeight = (glyphHeight == 0) ? glyphHeightRatio * glyphWidth : glyphHeight;
		for (int i = 0; i < len; i++) {
			int c = replaceGlyph(text.charAt(i));
			int index = c - firstGlyph;
			// An unmapped character leaves a gap one full glyph wide.
			if (index < 0 || index > glyphs.length - 1) {
				x += glyphWidth;
			}else{
				float gw = glyphWidth * glyphsWidthRatio[index];
				// x tracks the left edge, so the sprite centre sits half a glyph further right.
				// Example: at default width, '.' has gw 0.125 and is centred at x+0.0625.
				batcher.drawSprite(x + gw * 0.5f, y, gw, glyphHeight, scaleX, scaleY, a, alpha, glyphs[index]);
				x += gw;
			}
		}
	}
	
	public void drawTextL180(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight,
			float scaleX, float scaleY, float a, float alpha) {
		// SpriteBatcher使う場合はxは中心位置に
		int len = text.length();
		int c;
		glyphWidth = (glyphWidth == 0) ? GLYPH_WIDTH : glyphWidth;
		glyphHeight = (glyphHeight == 0) ? glyphHeightRatio * glyphWidth : glyphHeight;

		// Walks the text from its last character while moving right, so the first character lands
		// rightmost. Rotated 180 degrees, it then reads left to right.
		for (int i = len - 1; i >= 0; i--) {
			c = replaceGlyph(text.charAt(i));
			int index = c - firstGlyph;
			if (index < 0 || index > glyphs.length - 1) {
				x += glyphWidth;
			}else{
				float gw = glyphWidth * glyphsWidthRatio[index];
				batcher.drawSpriteR(x + gw * 0.5f, y, gw, glyphHeight, 180, scaleX, scaleY, a, alpha, glyphs[index]);
				x += gw;
			}
		}
	}

	public void drawTextR(SpriteBatcher batcher, String text, float x, float y) {
		drawTextR(batcher, text, x, y, 0, 0, 1, 1, 1, 1);
	}

	public void drawTextR(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight) {
		drawTextR(batcher, text, x, y, glyphWidth, glyphHeight, 1, 1, 1, 1);
	}

	public void drawTextR(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight,
						  float scaleX, float scaleY, float a, float alpha ) {
		// SpriteBatcher使う場合はxは中心位置に
		int len = text.length();
		int c;
		glyphWidth = (glyphWidth == 0) ? GLYPH_WIDTH : glyphWidth;
		glyphHeight = (glyphHeight == 0) ? glyphHeightRatio * glyphWidth : glyphHeight;
		// x is the right edge here. Walking the text backwards while moving left keeps the normal
		// reading order.
		for (int i = len - 1; i >= 0; i--) {
			c = replaceGlyph(text.charAt(i));
			int index = c - firstGlyph;
			if (index < 0 || index > glyphs.length - 1) {
				x -= glyphWidth;
			}else{
				float gw = glyphWidth * glyphsWidthRatio[index];
				batcher.drawSprite(x - gw * 0.5f, y, gw, glyphHeight, scaleX, scaleY, a, alpha, glyphs[index]);
				x -= gw;
			}
		}
	}

	public void drawTextR180(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight,
						  float scaleX, float scaleY, float a, float alpha ) {
		// SpriteBatcher使う場合はxは中心位置に
		int len = text.length();
		int c;
		glyphWidth = (glyphWidth == 0) ? GLYPH_WIDTH : glyphWidth;
		glyphHeight = (glyphHeight == 0) ? glyphHeightRatio * glyphWidth : glyphHeight;
		// Walks the text forwards while moving left, which puts the first character rightmost, as
		// drawTextL180 does.
		for (int i = 0; i < len; i++) {
			c = replaceGlyph(text.charAt(i));
			int index = c - firstGlyph;
			if (index < 0 || index > glyphs.length - 1) {
				x -= glyphWidth;
			}else{
				float gw = glyphWidth * glyphsWidthRatio[index];
				batcher.drawSpriteR(x - gw * 0.5f, y, gw, glyphHeight, 180, scaleX, scaleY, a, alpha, glyphs[index]);
				x -= gw;
			}
		}
	}

	public void drawTextC(SpriteBatcher batcher, String text, float x, float y) {
		drawTextC(batcher, text, x, y, 0, 0, 1, 1, 1, 1);
	}

	public void drawTextC(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight) {
		drawTextC(batcher, text, x, y, glyphWidth, glyphHeight, 1, 1, 1, 1);
	}

	public void drawTextC(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight,
			float scaleX, float scaleY, float a, float alpha) {
		// SpriteBatcher使う場合はxは中心位置に
		glyphWidth = (glyphWidth == 0) ? GLYPH_WIDTH : glyphWidth;
		glyphHeight = (glyphHeight == 0) ? glyphHeightRatio * glyphWidth : glyphHeight;
		float gwr = getGwrSum(text);
		// With the base width ratios, only empty text sums to 0.
		if( gwr == 0 ) return;
		// Example: "AB" at the default 0.25 width sums to 2, so x moves left by 0.25 to reach the
		// left edge.
		x -= gwr * glyphWidth * 0.5f;	// 左端の座標に変換
		drawTextL(batcher, text, x, y, glyphWidth, glyphHeight, scaleX, scaleY, a, alpha);
	}

	public void drawTextC180(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight,
						   float scaleX, float scaleY, float a, float alpha) {
		// SpriteBatcher使う場合はxは中心位置に
		glyphWidth = (glyphWidth == 0) ? GLYPH_WIDTH : glyphWidth;
		glyphHeight = (glyphHeight == 0) ? glyphHeightRatio * glyphWidth : glyphHeight;
		float gwr = getGwrSum(text);
		if( gwr == 0 ) return;
		// Moves right to the right edge, where drawTextR180 expects to start.
		x += gwr * glyphWidth * 0.5f;	// 右端の座標に変換
		drawTextR180(batcher, text, x, y, glyphWidth, glyphHeight, scaleX, scaleY, a, alpha);
	}

	public void drawTextW(SpriteBatcher batcher, String text, float x, float y) {
		drawTextW(batcher, text, x, y, 0, 0, 1, 1, 1, 1);
	}

	public void drawTextW(SpriteBatcher batcher, String text, float x, float y, float wdt, float glyphHeight) {
		drawTextW(batcher, text, x, y, wdt, glyphHeight, 1, 1, 1, 1);
	}

	public void drawTextW(SpriteBatcher batcher, String text, float x, float y, float wdt, float glyphHeight,
			float scaleX, float scaleY, float a, float alpha) {
		// SpriteBatcher使う場合はxは中心位置に
		float glyphWidth;
		float gwr = getGwrSum(text);
		if( gwr == 0 ) return;
		// Example: "AB." sums to 2.5. With wdt 1, each full glyph is 0.4 wide, and the text spans
		// exactly 1. A height of 0 then scales with this fitted width.
		glyphWidth = (wdt != 0) ? wdt / gwr : GLYPH_WIDTH;
		x -= gwr * glyphWidth * 0.5f;	// 左端の座標に変換
		drawTextL(batcher, text, x, y, glyphWidth, glyphHeight, scaleX, scaleY, a, alpha);
	}

	public float getGwrSum(String text){
		int len = text.length();
		float gwr = 0;
		int c;
		for (int i = 0; i < len; i++) {
			c = replaceGlyph(text.charAt(i));
			int index = c - firstGlyph;
			// Unmapped characters count 1, matching the full-width advance the draw loops give
			// them.
			gwr += (index < 0 || index > glyphs.length - 1) ? 1 : glyphsWidthRatio[index];
		}
		return gwr;
	}

	public void drawTextW2(SpriteBatcher batcher, String text, float x, float y) {
		drawTextW2(batcher, text, x, y, 0, 0, 1, 1, 1, 1);
	}

	public void drawTextW2(SpriteBatcher batcher, String text, float x, float y, float wdt, float glyphHeight) {
		drawTextW2(batcher, text, x, y, wdt, glyphHeight, 1, 1, 1, 1);
	}

	public void drawTextW2(SpriteBatcher batcher, String text, float x, float y,
						   float wdt, float glyphHeight, float scaleX, float scaleY, float a, float alpha) {
		// SpriteBatcher使う場合はxは中心位置に
		int len = text.length();
		// Returns before the width sum can be 0 and cause a division by zero.
		if (len == 0)
			return;
		float tWidth = 0;
		int c;
		for (int i = 0; i < len; i++) {
			c = replaceGlyph(text.charAt(i));
			int index = c - firstGlyph;
			tWidth += (index < 0 || index > glyphs.length - 1) ? 1 : glyphsWidthRatio[index];
		}
		float glyphWidth = (wdt != 0) ? wdt / tWidth : GLYPH_WIDTH;
		// The width sum is computed in this method instead of by getGwrSum. drawTextR2 starts at
		// the right edge, half the fitted width right of the given centre.
		drawTextR2(batcher, text, x + tWidth * glyphWidth * 0.5f, y, glyphWidth, glyphHeight, scaleX, scaleY, a, alpha );
	}

	private void drawTextR2(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight,
						  float scaleX, float scaleY, float a, float alpha ) {
		// SpriteBatcher使う場合はxは中心位置に
		int len = text.length();
		int c;
		glyphWidth = (glyphWidth == 0) ? GLYPH_WIDTH : glyphWidth;
		glyphHeight = (glyphHeight == 0) ? glyphHeightRatio * glyphWidth : glyphHeight;
		for (int i = 0; i < len; i++) {
			c = replaceGlyph(text.charAt(i));
			int index = c - firstGlyph;
			if (index < 0 || index > glyphs.length - 1) {
				x -= glyphWidth;
			}else{
				float gw = glyphWidth * glyphsWidthRatio[index];
				// Width and height are passed negated to the batcher, unlike drawTextR180, which
				// draws the same order by rotating 180 degrees.
				batcher.drawSprite(x - gw * 0.5f, y, -gw, -glyphHeight, scaleX, scaleY, a, alpha, glyphs[index]);
				x -= gw;
			}
		}
	}

	protected float getGlyphsW(int c){
		// Narrow punctuation takes half a cell's width. All other characters take a full cell.
		if(c == '\"'){	// "
			return 0.5f;
		}else if(c == '\''){	// '
			return 0.5f;
		}else if(c == ','){	// ,
			return 0.5f;
		}else if(c == ':'){	// :
			return 0.5f;
		}else if(c == '.'){	// .
			return 0.5f;
		}else if(c == '/'){	// /
			return 0.5f;
		}
		return 1f;
	}

	/**
	 * Identity mapping in this class. Subclasses can override it to redirect characters to other
	 * cells, and every draw and measure method goes through it.
	 */
	protected int replaceGlyph(int c){
		return c;
	}
}
