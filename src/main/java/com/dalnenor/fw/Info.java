/*
 * Static hub shared by the framework: AbstractActivity passes itself to onCreate, which fills the
 * activity, graphics, handler, resources, language and ad fields that the other methods read, so
 * onCreate must run before any of them. Lifecycle calls are forwarded from the activity, and
 * onResume attempts a silent Play Games sign-in each time. The leaderboard and achievement helpers
 * turn a string resource id into the Play Games id, catch every exception and report a boolean,
 * returning true without any call when isGoogleServiceSilence is set. Preference storage, version
 * lookup, toasts and a one-time error dialog round it out.
 */
package com.dalnenor.fw;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dalnenor.fw.abs.AbstractActivity;
import com.dalnenor.fw.ad.Advertisement;
import com.dalnenor.fw.gl.render.GLGraphics;
import com.dalnenor.pj014.R;

import java.util.Random;

public class Info {
	public final static String	  INIT_DATE		   = "20170101";
	/**
	 * Request codes given to startActivityForResult, so the results of the sign-in, achievement
	 * and leaderboard screens can be told apart.
	 */
	private final static int 	  RC_SIGN_IN  		= 9001;
	private final static int 	  RC_ACHIEVEMENT_UI = 9003;
	private final static int 	  RC_LEADERBOARD_UI = 9004;

	public final static Random 	  rand			   = new Random();
	/**
	 * When true, caught exceptions print stack traces, and AbstractActivity shows debug toasts and
	 * rethrows creation failures.
	 */
	public static boolean         isDebugMode       = false;
	public static boolean         isScreenShot      = false;
	/**
	 * When true, every boolean Play Games helper below returns true without contacting the
	 * service.
	 */
	public static boolean         isGoogleServiceSilence = false;
	public static boolean         isAdSilence 	   = false;
	public static boolean         isTextureStringDebug = false;

	public static AbstractActivity activity;
	public static GLGraphics       glGraphics;
	/**
	 * Created in onCreate on the main thread, so work posted from the GL thread, such as toasts
	 * and dialogs, runs on the UI thread.
	 */
	public static Handler          handler;
	public static Resources        resources;
	public static String		   lang;
	/**
	 * Latch that lets showErrorDialog show at most one dialog per process.
	 */
	public static boolean 		   isShowedErrorDialog = false;
	public static Advertisement    ad;

	/**
	 * Posts through handler, so this can be called from the render thread; the gravity is applied
	 * with zero x and y offsets.
	 */
	public static void showToast(final String msg, final int length, final int gravity) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(activity, msg, length);
				toast.setGravity(gravity, 0, 0);
				toast.show();
			}
		});
	}

	/**
	 * Reports success at once if the cached account already grants all default games scopes.
	 * Otherwise it starts a silent sign-in and reports the task result through the activity
	 * callbacks. The listener is registered against the activity, so it is dropped when the
	 * activity stops.
	 */
	public static void signInSilently() {
		try{
			GoogleSignInOptions signInOptions =
					GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
			GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);

			if (GoogleSignIn.hasPermissions(account, signInOptions.getScopeArray())) {
				activity.onSignInSucceeded();
			} else {
				GoogleSignInClient signInClient = GoogleSignIn.getClient(activity,signInOptions);
				signInClient.silentSignIn().addOnCompleteListener(activity,
						new OnCompleteListener<GoogleSignInAccount>() {
					@Override
					public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
						if (task.isSuccessful()) {
							activity.onSignInSucceeded();
						} else {
							activity.onSignInFailed();
						}
					}
				});
			}
		}catch(Exception e){
			// Exceptions are swallowed, so a throw here triggers neither callback.
			if(isDebugMode) e.printStackTrace();
		}  
	}

	/**
	 * Opens the interactive sign-in screen; its result returns to the activity under RC_SIGN_IN.
	 */
	public static void startSignInIntent() {
		try{
			GoogleSignInClient signInClient = GoogleSignIn.getClient(activity,
					GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
			Intent intent = signInClient.getSignInIntent();
			activity.startActivityForResult(intent, RC_SIGN_IN);
		}catch(Exception e){
			if(isDebugMode) e.printStackTrace();
		}
	}

	public static void signOut() {
	}

	/**
	 * The leaderboard argument is a string resource holding the Play Games id. True only means the
	 * request was issued without throwing, because the returned task is never observed.
	 */
	public static boolean submitScore(int leaderboard, int score) {
		try{
			if(isGoogleServiceSilence) return true;

			Games.getLeaderboardsClient(activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.submitScore(resources.getString(leaderboard), score);
			return true;
		}catch(Exception e){
			if(isDebugMode) e.printStackTrace();
			return false;
		}
	}

	/**
	 * Fetches the all-leaderboards intent asynchronously and launches it on success; true means
	 * only that the request started.
	 */
	public static boolean showLeaderboards() {  
		try{
			if(isGoogleServiceSilence) return true;

			Games.getLeaderboardsClient(activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.getAllLeaderboardsIntent()
					.addOnSuccessListener(new OnSuccessListener<Intent>() {
				@Override
						public void onSuccess(Intent intent) {
					activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
				}
			});
			return true;
		}catch(Exception e){
			if(isDebugMode) e.printStackTrace();
			return false;
		}
	}

	/**
	 * Same flow for one leaderboard, whose id is read from the given string resource.
	 */
	public static boolean showLeaderboards(int leaderboard) {
		try {
			if(isGoogleServiceSilence) return true;

			Games.getLeaderboardsClient(activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.getLeaderboardIntent(resources.getString(leaderboard))
					.addOnSuccessListener(new OnSuccessListener<Intent>() {
				@Override
						public void onSuccess(Intent intent) {
					activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
				}
			});
			return true;  
		}catch(Exception e){
			if(isDebugMode) e.printStackTrace();
			return false;
		}
	}

	/**
	 * Fire-and-forget unlock of the achievement named by the string resource.
	 */
	public static boolean unlock(int achievementResId) {
		try{
			if(isGoogleServiceSilence) return true;

			Games.getAchievementsClient(activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.unlock(resources.getString(achievementResId));
			return true;
		}catch(Exception e){
			if(isDebugMode) e.printStackTrace();
			return false;
		}
	}

	/**
	 * Adds score steps to an incremental achievement; for example, a score of 3 raises its
	 * progress by 3.
	 */
	public static boolean increment(int achievementResId, int score) {
		try{
			if(isGoogleServiceSilence) return true;
			Games.getAchievementsClient(activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.increment(resources.getString(achievementResId), score);
			return true;
		} catch(Exception e){
			if(isDebugMode) e.printStackTrace();
			return false;
		}
	}

	public static boolean showAchievements() {
		try{
			if(isGoogleServiceSilence) return true;

			Games.getAchievementsClient(activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.getAchievementsIntent()
					.addOnSuccessListener(new OnSuccessListener<Intent>() {
				@Override
						public void onSuccess(Intent intent) {
					activity.startActivityForResult(intent, RC_ACHIEVEMENT_UI);
				}
			});
			return true;
		}catch(Exception e){
			if(isDebugMode) e.printStackTrace();
			return false;
		}
	}

	/**
	 * Writes to the activity's private preferences; apply returns before the disk write finishes.
	 */
	public static void saveString(String key, String value) {
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();

		edit.putString(key, value);
		edit.apply();
	}

	public static String loadString(String key) {
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);

		// A missing key reads as the empty string.
		return prefs.getString(key, "");   
	}

	/**
	 * Returns 0 if the package lookup fails.
	 */
	public static int getVersionCode() {
		PackageManager pm = activity.getPackageManager();
		int versionCode = 0;

		try {
			PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(),0);
			versionCode = packageInfo.versionCode;
		}
		catch(PackageManager.NameNotFoundException e) {
		}

		return versionCode;
	}

	/**
	 * Returns an empty string if the package lookup fails.
	 */
	public static String getVersionName() {
		PackageManager pm = activity.getPackageManager();
		String versionName = "";

		try {
			PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
			versionName = packageInfo.versionName;
		}
		catch(PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	/**
	 * The latch is checked and set on the caller's thread before posting, so repeated calls while
	 * the dialog is pending are ignored. Pressing OK and cancelling with back both finish the
	 * activity. The message joins the error and restart strings with a newline.
	 */
	public static void showErrorDialog() {
		if(isShowedErrorDialog) return;

		isShowedErrorDialog = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				DialogInterface.OnClickListener okListener
						= new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						activity.finish();
					}
				};

				DialogInterface.OnCancelListener cancelListener =
						new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						activity.finish();
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setPositiveButton(resources.getString(R.string.msg_ok), okListener);
				builder.setOnCancelListener(cancelListener);
				builder.setMessage(resources.getString(R.string.msg_error)
						+ "\n" + resources.getString(R.string.msg_restart));
				builder.show();
			}
		});
	}

	//AbstractActivityからコールされる////////////////////////////////////////////////////////
	public static void onCreate(AbstractActivity a) {
		activity = a;
		// AbstractActivity builds its GLGraphics before calling this, so the getter returns a
		// ready object.
		glGraphics = activity.getGLGraphics();
		handler = new Handler();

		resources = activity.getResources();
		lang = activity.getResources().getConfiguration().locale.getLanguage();
		// Falls back to English when the locale reports no language.
		if(lang == null || lang.equals("")) lang = "en";

		ad = new Advertisement();
	}

	public static void onPause() {
		ad.onPause();
	}

	/**
	 * Sign-in is retried on every resume, before ads resume.
	 */
	public static void onResume() {
		signInSilently();
		ad.onResume();
	}

	public static void onStart() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
		ad.onDestroy();
		signOut();
	}
}
