package com.dalnenor.fw.io.share;

import android.content.Intent;

import com.dalnenor.fw.Info;

/** 共有（ACTION_SEND のチューザー） */
public class Share {

	/**
	 * The parts that are not empty go into the text, then the url on a line of its own. title is
	 * also the chooser's title.
	 */
	public void shareGame(String title, String subject, String message, String tag, String url) {
		StringBuilder text = new StringBuilder(title);
		for (String s : new String[]{message, tag}) {
			if (!s.isEmpty()) text.append(' ').append(s);
		}
		text.append('\n').append(url);

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject.isEmpty() ? title : subject);
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		Info.activity.startActivity(Intent.createChooser(intent, title));
	}
}
