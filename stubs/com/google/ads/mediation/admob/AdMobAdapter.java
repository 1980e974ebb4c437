// Stand-in for the AdMob mediation adapter class (com.google.ads.mediation.admob), which only
// names whose extras an ad request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
