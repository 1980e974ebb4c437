/*
 * Manages AdMob banner, interstitial and rewarded-video ads behind a consent check. Construction
 * starts checkGDPR, whose asynchronous callbacks either call initAd directly or load and show a
 * consent form whose close handler does. initAd builds all three ad objects, sets isInited and
 * starts the first interstitial and reward loads. Every public method returns at once while
 * Info.isAdSilence is set, and the load and show methods also wait for isInited, so calls made
 * before consent resolves do nothing. View and ad work is posted to Info.handler, and checkRet,
 * read inside those posted tasks, decides whether each request carries the non-personalized flag.
 */
package com.dalnenor.fw.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.dalnenor.fw.Info;
import com.dalnenor.pj014.R;

import java.net.MalformedURLException;
import java.net.URL;

public class Advertisement {
    /**
     * Running means the banner layout is visible and resumed; Idle means hidden and paused. It
     * starts Idle, initAd sets Running, and loadStop and loadResume switch between the two.
     */
    enum State { Running, Idle }

    /**
     * These static fields read Info.resources when the class is first initialized, so resources
     * must already be set by then. split with limit 0 drops trailing empty entries, so "a,b,"
     * yields two test device ids.
     */
    private static final String[] TEST_DEVICE = Info.resources.getString(R.string.admob_test_device).split(",", 0);
    private static final String APP_ID = Info.resources.getString(R.string.admob_app_id);
    private static final String BANNER_UNIT_ID = Info.resources.getString(R.string.admob_banner);
    private static final String INTERSTITIAL_UNIT_ID = Info.resources.getString(R.string.admob_interstitial);
    private static final String REWARD_UNIT_ID = Info.resources.getString(R.string.admob_reward);

    private AdView adMobView;
    private RewardedVideoAd reward;
    /**
     * Stays null until initAd runs.
     */
    public InterstitialAd interstitial;
    private LinearLayout layout;

    /**
     * Set true only when consent info arrives for a request inside the EEA or at an unknown
     * location. It is cleared on any failure, outside the EEA, and when the form closes without a
     * consent choice.
     */
    public boolean isEnabledAgreeButton;
    /**
     * initAd proceeds only when this is PERSONALIZED or NON_PERSONALIZED. NON_PERSONALIZED also
     * adds the npa extra to every request.
     */
    private ConsentStatus checkRet = ConsentStatus.UNKNOWN;
    private boolean isInited = false;
    public boolean isEnabledBanner = true;
    public boolean isEnabledInterstitial = true;
    public boolean isEnabledReward = true;
    private boolean isAdInitView = false;
    private State state = State.Idle;
    /**
     * showInterstitial shows a loaded ad only when a random draw below this value comes out 0.
     * Larger values therefore show it less often.
     */
    private int denominator = 3;
    /**
     * Set to 1 after each shown interstitial so that the next showInterstitial call is skipped.
     * Every skipped call decrements it, so it can go negative, and any value of 0 or less no
     * longer blocks a show.
     */
    private int skipCnt = 0;
    public boolean isLoadedReward = false;

    private ConsentForm consentForm;
    /**
     * Kept in a field because the asynchronous consent callback reads it after checkGDPR has
     * returned.
     */
    private boolean isAgreeFormShow;

    public Advertisement() {
        checkGDPR(false);
    }

    /**
     * Passing true makes the callback treat the status as UNKNOWN, so the consent form appears
     * again even when a choice was already stored. The constructor passes false.
     */
    public void checkGDPR(boolean _isAgreeFormShow) {
        if( Info.isAdSilence ) return;

        isAgreeFormShow = _isAgreeFormShow;
        ConsentInformation consentInformation = ConsentInformation.getInstance(Info.activity);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                ConsentInformation consentInformation =
                        ConsentInformation.getInstance(Info.activity.getApplicationContext());
                // Users whose location is unknown are handled like EEA users and must give consent
                // before initAd runs.
                boolean inEea = consentInformation.isRequestLocationInEeaOrUnknown();
                if( inEea ) {
                    isEnabledAgreeButton = true;
                    checkRet = (isAgreeFormShow) ? ConsentStatus.UNKNOWN : consentStatus;
                    switch (checkRet) {
                        case PERSONALIZED:
                        case NON_PERSONALIZED:
                            initAd();
                            break;
                        default:
                            // The form is stored in a field because onConsentFormLoaded calls show
                            // on consentForm, not on a local variable.
                            consentForm = makeConsentForm(Info.activity);
                            consentForm.load();
                            break;
                    }
                }else{
                    isEnabledAgreeButton = false;
                    // Outside the EEA no form is shown and personalized ads are assumed.
                    checkRet = ConsentStatus.PERSONALIZED;
                    initAd();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                isEnabledAgreeButton = false;
                // No initAd here, so ads stay off until checkGDPR is called again.
                checkRet = ConsentStatus.UNKNOWN;
            }
        });
    }

    private ConsentForm makeConsentForm(Context context)
    {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://policy.example/pp?authuser=0");
        } catch (MalformedURLException e) {
        }
        ConsentForm form = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        if( userPrefersAdFree ){
                            // Choosing ad-free posts a dialog that cannot be cancelled. Its only
                            // button ends the process with System.exit(0), so the app never runs
                            // without ads after that choice.
                            Info.handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            System.exit(0);
                                        }
                                    };
                                    AlertDialog.Builder alert = new AlertDialog.Builder(Info.activity);
                                    alert.setPositiveButton(Info.resources.getString(R.string.msg_ok), listener);
                                    alert.setMessage(Info.resources.getString(R.string.msg_exit_app));
                                    alert.setCancelable(false);
                                    alert.show();
                                }
                            });
                        } else {
                            // The status chosen in the form replaces checkRet, which initAd checks
                            // again before building any ads.
                            checkRet = consentStatus;
                            switch (checkRet) {
                                case PERSONALIZED:
                                case NON_PERSONALIZED:
                                    initAd();
                                    break;
                                default:
                                    // No usable choice was made, so the agree button is turned off
                                    // and no ads start.
                                    isEnabledAgreeButton = false;
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        isEnabledAgreeButton = false;
                        checkRet = ConsentStatus.UNKNOWN;
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        return form;
    }

    private void initAd(){
        if( Info.isAdSilence ) return;
        // This repeats the consent check, so a call with any other status builds nothing.
        if( checkRet != ConsentStatus.PERSONALIZED && checkRet != ConsentStatus.NON_PERSONALIZED ) return;

      try {
        // A second consent replaces the banner set up by the first.
        if( adMobView != null ) {
            // The old layout is detached from its parent here, before a new one is added below, so
            // two banners never stack.
            adMobView.destroy();
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // AdMob初期化
        MobileAds.initialize(Info.activity, APP_ID);
        // Rewarded and interstitial video audio plays at half volume.
        MobileAds.setAppVolume(0.5f);

        // 広告1表示の設定を行う
        adMobView = new AdView(Info.activity);
        adMobView.setAdSize(AdSize.BANNER);    // 表示サイズクラスの指定
        adMobView.setAdUnitId(BANNER_UNIT_ID); // AdMobサイトでの登録ID
        adMobView.setAdListener( new AdListener() {
            @Override
            public void onAdLoaded() {
                // onAdLoaded also fires on each banner refresh. The flag limits the GL view
                // relayout to the first successful load.
                if( !isAdInitView ) {
                    Info.glGraphics.requestLayout();
                    isAdInitView = true;
                }
            }

            @Override
            public void onAdClosed() {
                // Focus is dropped when the user returns from the ad.
                adMobView.clearFocus();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        // 広告を表示するレイアウトオブジェクト(LinearLayout)を作成する
        layout = new LinearLayout(Info.activity);
        // The layout fills the whole window, and its gravity places the banner at the bottom
        // centre, over the content already on screen.
        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // レイアウトに広告1表示の設定を追加する
        layout.addView(adMobView);
        // レイアウトをアクティビティに表示する
        Info.activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 広告をリクエストする
        AdRequest.Builder builder = new AdRequest.Builder();
        // Each configured test device id is registered, and the same loop repeats for the
        // interstitial and reward requests.
        for (String s : TEST_DEVICE) {
            builder.addTestDevice(s);
        }
        // The npa=1 network extra asks AdMob for non-personalized ads. It is added only when
        // consent was limited to those.
        if (checkRet == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adMobView.loadAd(builder.build());
        // Running matches the freshly shown banner, so loadResume's Idle check won't resume it a
        // second time.
        state = State.Running;

        interstitial = new InterstitialAd(Info.activity);
        interstitial.setAdUnitId(INTERSTITIAL_UNIT_ID);

        reward = MobileAds.getRewardedVideoAdInstance(Info.activity);
        // Rewarded-video callbacks go to the activity, which therefore has to implement the
        // listener interface.
        reward.setRewardedVideoAdListener(Info.activity);

        // This must be set before the two loads below, because both return without doing anything
        // while isInited is false.
        isInited = true;

        loadInterstitial();
        loadReward();
      } catch( Exception e ){
          // Any failure during setup turns off ads for the whole app through Info.isAdSilence, and
          // all public methods then return at once.
          Info.isAdSilence = true;  // 広告を表示しない
      }
    }

    public void loadResume() {
        if( Info.isAdSilence ) return;

        if( isEnabledBanner ) {
            if(isInited == true) {
                Info.handler.post(new Runnable() {
                    public void run() {
                        // Only an Idle banner is shown and resumed, so repeated loadResume calls
                        // don't resume it twice.
                        if(state == State.Idle) {
                            layout.setVisibility(View.VISIBLE);
                            adMobView.resume();
                            state = State.Running;
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs regardless of isEnabledBanner and leaves the banner hidden and Idle.
     */
    public void loadStop() {
        if( Info.isAdSilence ) return;

        if(isInited) {
            // The state changes only when the handler runs this task, not when loadStop returns.
            Info.handler.post(new Runnable() {
                public void run() {
                    adMobView.pause();
                    layout.setVisibility(View.INVISIBLE);
                    state = State.Idle;
                }
            });
        }
    }

    public void loadInterstitial() {
        if( Info.isAdSilence ) return;

        if( isEnabledInterstitial ) {
            if(isInited) {
                Info.handler.post(new Runnable() {
                    public void run() {
                        // A new request is made only when no ad is ready or already loading, which
                        // avoids duplicate requests from repeated calls.
                        if( !interstitial.isLoaded() && !interstitial.isLoading() ) {
                            AdRequest.Builder builder = new AdRequest.Builder();
                            for (String s : TEST_DEVICE) {
                                builder.addTestDevice(s);
                            }
                            if (checkRet == ConsentStatus.NON_PERSONALIZED) {
                                Bundle extras = new Bundle();
                                extras.putString("npa", "1");
                                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                            }
                            interstitial.loadAd(builder.build());
                        }
                    }
                });
            }
        }
    }

    public void showInterstitial(int _denominator){
        if( Info.isAdSilence ) return;

        if( isEnabledInterstitial ) {
            if(isInited) {
                // The field is written now but read inside the posted task, so a later call that
                // runs first changes the odds that apply.
                denominator = _denominator;
                Info.handler.post(new Runnable(){
                    public void run() {
                        // Example: right after a show, skipCnt is 1. The next call takes this
                        // branch, starts a reload if nothing is loaded or loading, and drops
                        // skipCnt to 0. Later calls with a loaded ad reach the random draw.
                        if(!interstitial.isLoaded() || skipCnt > 0){
                            if( !interstitial.isLoaded() && !interstitial.isLoading() ){
                                loadInterstitial();
                            }
                            skipCnt--;
                            if(Info.isDebugMode) Info.showToast("can't show interstitial.", 0, Gravity.BOTTOM);
                        }else {
                            if(Info.rand.nextInt(denominator) == 0) {
                                interstitial.show();
                                skipCnt = 1;
                            }
                        }
                    }
                });
            }
        }
    }

    public void loadReward(){
        if( Info.isAdSilence ) return;

        if( isEnabledReward ) {
            if(isInited) {
                // Cleared before the request is posted. Nothing in this class sets it back to
                // true.
                isLoadedReward = false;
                Info.handler.post(new Runnable (){
                    public void run(){
                        AdRequest.Builder builder = new AdRequest.Builder();
                        for (String s : TEST_DEVICE) {
                            builder.addTestDevice(s);
                        }
                        if (checkRet == ConsentStatus.NON_PERSONALIZED) {
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                        }
                        reward.loadAd(REWARD_UNIT_ID, builder.build());
                    }
                });
            }
        }
    }

    public void showReward(){
        if( Info.isAdSilence ) return;

        if( isEnabledReward ) {
            if(isInited) {
                Info.handler.post(new Runnable() {
                    public void run() {
                        // When no reward ad is ready, a new load is posted instead and the show
                        // request is dropped, so the caller must call showReward again.
                        if (reward.isLoaded()) {
                            reward.show();
                        } else {
                            loadReward();
                            if (Info.isDebugMode) Info.showToast("can't show reward.", 0, Gravity.BOTTOM);
                        }
                    }
                });
            }
        }
    }

    /**
     * Pausing ignores the enable flags, while onResume resumes only the banner and reward types
     * that are enabled.
     */
    public void onPause() {
        if( Info.isAdSilence ) return;

        if(isInited) {
            if (adMobView != null) {
                adMobView.pause();
            }
            if (reward != null) {
                reward.pause(Info.activity);
            }
        }
    }

    public void onResume() {
        if( Info.isAdSilence ) return;

        if(isInited) {
            if (adMobView != null && isEnabledBanner) {
                adMobView.resume();
            }
            if (reward != null && isEnabledReward) {
                reward.resume(Info.activity);
            }
        }
    }

    /**
     * This method has no isInited check and relies on the null checks, because the ad objects
     * exist only after initAd.
     */
    public void onDestroy() {
        if( Info.isAdSilence ) return;

        if (adMobView != null) {
            adMobView.destroy();
        }
        if (reward != null) {
            reward.destroy(Info.activity);
        }
    }
}
