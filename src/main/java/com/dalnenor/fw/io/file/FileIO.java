package com.dalnenor.fw.io.file;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** アプリ専用領域のファイル入出力 */
public class FileIO {
	private final Context context;

	public FileIO(Context context) {
		this.context = context;
	}

	/**
	 * path is the folder name the callers give; the file itself is the one writeFile(name) wrote
	 * into the app's own storage. A missing file throws FileNotFoundException.
	 */
	public InputStream readFile(String path, String name) throws IOException {
		return context.openFileInput(name);
	}

	public OutputStream writeFile(String name) throws IOException {
		return context.openFileOutput(name, Context.MODE_PRIVATE);
	}
}
