// Stand-in for Google's ad SDK: no ad network here.
package com.google.android.gms.ads;

public class MobileAds {
    public static void initialize(android.content.Context context, String applicationId) {
    }
}
