package com.dalnenor.pj014;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractActivity;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.screen.OpeningScreen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainActivity extends AbstractActivity {
	/**
	 * What to show once a sign-in started for it succeeds.
	 */
	public enum SignInAction {
		None,
		Leaderboards,
		Achievements
	}

	// Info.startSignInIntent starts the sign-in screen under this request code.
	private static final int RC_SIGN_IN = 9001;

	public SignInAction act = SignInAction.None;
	private boolean isFirstTimeCreate = true;

	/**
	 * True until the first GL surface has read the save file and loaded the assets.
	 */
	public boolean isFirstTimeCreate() {
		return isFirstTimeCreate;
	}

	/**
	 * The first time, the save file and the assets are loaded here, on the GL thread, because the
	 * textures need the GL context.
	 */
	@Override
	protected AbstractScreen getStartScreen() {
		if (isFirstTimeCreate) {
			Settings.load(getFileIO());
			AstCmn.load();
			AstLang.load();
			AstAudio.load();
			isFirstTimeCreate = false;
		}
		return new OpeningScreen();
	}

	/**
	 * A surface that comes back after a pause has a new GL context, so the textures are uploaded
	 * again; the screen's resume sets its own background.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		boolean isReload = !isFirstTimeCreate;
		super.onSurfaceCreated(gl, config);
		if (isReload) {
			AstCmn.cmn_Tx.reload();
			AstLang.reload();
		}
	}

	@Override
	public void runningAfter(float deltaTime) {
		Settings.fg.update(deltaTime);
	}

	@Override
	public void onResume() {
		super.onResume();
		AstAudio.playMusic();
	}

	@Override
	public void onPause() {
		Settings.save(getFileIO());
		AstAudio.pauseMusic();
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_SIGN_IN) {
			if (resultCode == RESULT_OK && GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
				onSignInSucceeded();
			} else {
				act = SignInAction.None;
			}
		}
	}

	@Override
	public void onSignInSucceeded() {
		if (act == SignInAction.Leaderboards) Info.showLeaderboards();
		if (act == SignInAction.Achievements) Info.showAchievements();
		act = SignInAction.None;
		Settings.retrySubmitScore();
		Settings.submitAchievements();
	}
}
