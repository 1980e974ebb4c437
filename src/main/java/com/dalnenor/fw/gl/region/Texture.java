/*
 * Reads an image from the app's assets, decodes it to a Bitmap and uploads it as a GL texture with
 * linear filtering. It keeps the new id and the pixel size that texture regions divide by. The
 * public constructor loads at once, so it must run where the GL that glGraphics holds is current.
 * The protected one skips loading and leaves upload to subclasses. reload repeats the whole load
 * under a fresh id, and bind and dispose act on the last stored id.
 */
package com.dalnenor.fw.gl.region;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.dalnenor.fw.abs.AbstractActivity;
import com.dalnenor.fw.gl.render.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture uploaded from a file in assets/. After the GL context is lost, reload uploads it
 * again.
 */
public class Texture {
	final GLGraphics glGraphics;
	final AbstractActivity activity;
	final String fileName;
	/**
	 * Replaced by each upload; bind reads it on every call, so it uses the new id after a reload.
	 */
	int textureId;
	public int width;
	public int height;

	public Texture(AbstractActivity activity, String fileName) {
		this.activity = activity;
		this.glGraphics = activity.getGLGraphics();
		this.fileName = fileName;
		load();
	}

	/**
	 * For subclasses that make their own bitmap.
	 */
	protected Texture(AbstractActivity activity) {
		this.activity = activity;
		this.glGraphics = activity.getGLGraphics();
		this.fileName = null;
	}

	private void load() {
		InputStream in = null;
		try {
			in = activity.getAssets().open(fileName);
			upload(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			if (in != null) {
				try { in.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * Uploads the bitmap under a new texture id and recycles it.
	 */
	protected void upload(Bitmap bitmap) {
		GL10 gl = glGraphics.getGL();
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Leaves no texture bound, so bind must be called before drawing with this texture.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		// The pixels now live in GL, so the bitmap's memory is freed and the bitmap must not be
		// used again.
		bitmap.recycle();
	}

	public void reload() {
		load();
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		glGraphics.getGL().glDeleteTextures(1, new int[] { textureId }, 0);
	}
}
