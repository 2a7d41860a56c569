// Stand-in for Google Mobile Ads' RewardItem (not served on Maven Central): the reward a watched video earns.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
