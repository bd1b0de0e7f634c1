// Stand-in for Google's ad SDK, which can't run here.
package com.google.android.gms.ads;

public class MobileAds {
    public static void initialize(android.content.Context context, String applicationId) {
    }
}
