// Stand-in for the ads SDK, which no registry here serves: initialize reaches no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
