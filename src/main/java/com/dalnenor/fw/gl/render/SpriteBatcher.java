package com.dalnenor.fw.gl.render;

import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.fw.gl.region.TextureRegion;
import com.dalnenor.fw.obj.StaticObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects up to maxSprites textured quads between beginBatch and endBatch and draws them in one
 * call. Each vertex carries x, y, r, g, b, a, u, v. Textures are premultiplied, so the colour is
 * multiplied by its alpha (and by defaultRgb, which the screens' fades lower to 0) before it goes
 * to GL. A negative width or height mirrors the sprite.
 */
public class SpriteBatcher {
	private static final int VERTEX_SIZE = 8;

	public float defaultRgb = 1;

	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;
	final int maxSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.maxSprites = maxSprites;
		this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		short[] quad = new short[maxSprites * 6];
		for (int i = 0, j = 0; i < quad.length; i += 6, j += 4) {
			quad[i] = (short)j;
			quad[i + 1] = (short)(j + 1);
			quad[i + 2] = (short)(j + 2);
			quad[i + 3] = (short)(j + 2);
			quad[i + 4] = (short)(j + 3);
			quad[i + 5] = (short)j;
		}
		indices.put(quad).flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		if (numSprites == 0) return;
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex).flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(6);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		drawSpriteR(x, y, width, height, 0, 1, 1, 1, 1, region);
	}

	public void drawSprite(float x, float y, float width, float height,
						   float r, float g, float b, float a, TextureRegion region) {
		drawSpriteR(x, y, width, height, 0, r, g, b, a, region);
	}

	public void drawSpriteR(float x, float y, float width, float height, float angle, TextureRegion region) {
		drawSpriteR(x, y, width, height, angle, 1, 1, 1, 1, region);
	}

	/**
	 * x, y is the centre; angle is in degrees, counter-clockwise.
	 */
	public void drawSpriteR(float x, float y, float width, float height, float angle,
							float r, float g, float b, float a, TextureRegion region) {
		// A full batch is drawn and the next sprites start a new one on the same texture.
		if (numSprites == maxSprites) {
			endBatch();
			numSprites = 0;
			bufferIndex = 0;
		}
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = (float)Math.toRadians(angle);
		float cos = (float)Math.cos(rad);
		float sin = (float)Math.sin(rad);

		float k = a * defaultRgb;
		r *= k;
		g *= k;
		b *= k;

		vertex(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos), r, g, b, a, region.u1, region.v2);
		vertex(x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos), r, g, b, a, region.u2, region.v2);
		vertex(x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos), r, g, b, a, region.u2, region.v1);
		vertex(x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos), r, g, b, a, region.u1, region.v1);
		numSprites++;
	}

	private void vertex(float x, float y, float r, float g, float b, float a, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = r;
		verticesBuffer[bufferIndex++] = g;
		verticesBuffer[bufferIndex++] = b;
		verticesBuffer[bufferIndex++] = a;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}

	/**
	 * The object's draw size (outWidth, outHeight times outZoom) and its alpha a.
	 */
	public void drawSpriteObj(StaticObject obj, TextureRegion region) {
		drawSpriteObj(obj, region, 1, 1, 1, 1, obj.a);
	}

	/**
	 * zoom scales the object's draw size, e.g. an icon at 0.75 of its button.
	 */
	public void drawSpriteObj(StaticObject obj, TextureRegion region, float zoom,
							  float r, float g, float b, float a) {
		drawSpriteR(obj.position.x, obj.position.y, obj.outWidth * obj.outZoom * zoom,
				obj.outHeight * obj.outZoom * zoom, 0, r, g, b, a, region);
	}

	public void drawSpriteObjR(StaticObject obj, TextureRegion region) {
		drawSpriteObjR(obj, region, 1, 1, 1, 1, obj.a);
	}

	/**
	 * Like drawSpriteObj, turned by the object's angle.
	 */
	public void drawSpriteObjR(StaticObject obj, TextureRegion region, float zoom,
							   float r, float g, float b, float a) {
		drawSpriteR(obj.position.x, obj.position.y, obj.outWidth * obj.outZoom * zoom,
				obj.outHeight * obj.outZoom * zoom, obj.angle, r, g, b, a, region);
	}
}
