/*
 * Holds ad slot IDs as string constants: an unprefixed set, then Channel_ blocks numbered 201 to
 * 212, each laid out as rewarded video, splash, feed and check-in feed according to the inline
 * labels. A channel label, an app key, a version string and an ad app ID sit beside them. Every
 * entry is a const val, so reading any of them needs no setup and has no ordering requirement.
 * Nothing in this object selects a block; a caller picks one by naming the constant.
 */
package com.syrerix.videobilibiliplayer.constant

/**
 * Ad slot IDs, one set per channel block. Only blocks 201 to 203 have TX_ entries, and 204 to 212
 * carry four IDs each. Several blocks repeat other values: 205 equals the unprefixed set, 209
 * equals 203, 211 equals 207 and 212 equals 210. Editing one copy does not update the
 * others.
 */
object Constants {


    /**
     * The label reads "channel 02". No code here ties it to a numbered block, so changing it
     * leaves every Channel_ constant resolving to the same ID.
     */
    const val Channel = "渠道02"

    // UM App Key
    const val UM_APP_KEY = "YOUR_UM_APP_KEY"
    // 当前版本号
    const val VERSION = "5.2.3"

    // 穿山甲广告appid
    const val AD_APP_ID = "YOUR_AD_APP_ID"

    /**
     * The unprefixed non-TX set is declared feed, reward, check-in feed, splash, not the reward,
     * splash, feed, check-in feed order of the numbered blocks. When checking it against block
     * 205, compare by name rather than by position.
     */
    const val FEED_AD = "945668919"

    /**
     * Rewarded-video slot; its counterpart in each numbered block is the first constant,
     * Channel_<n>_REWARD_AD.
     */
    const val REWARD_AD = "945668914"

    /**
     * Check-in feed slot, held as its own ID beside FEED_AD; the block labels call this kind the
     * sign-in feed.
     */
    const val FEED_AD_SIGN = "945668921"

    /**
     * Splash slot; in each numbered block the matching constant is Channel_<n>_SPLASH_AD, listed
     * second.
     */
    const val SPLASH_AD = "887411684"

    /**
     * The four unprefixed TX_ IDs match none of the TX_ values in blocks 201 to 203, making this
     * the only TX_ set outside those blocks.
     */
    const val TX_SPLASH_AD = "6011552281158817"

    const val TX_FEED_AD = "8021455271854917"

    /**
     * No TX_ value in the file occurs twice, so every repeated ID in this object is a non-TX one.
     */
    const val TX_REWARD_AD = "2081850201956981"

    /**
     * Block 209 copies every ID of block 203 yet declares no TX_ constants, so the TX_ IDs for
     * that set exist only under the Channel_203_ names.
     */
    const val TX_FEED_AD_SIGN = "8091852231653955"
    ///////////////////////////////////////201///////////////////////////////
    // 穿山甲激励视频
    const val Channel_201_REWARD_AD = "945677488"
    // 穿山甲开屏广告
    const val Channel_201_SPLASH_AD = "887412890"
    // 穿山甲信息流广告
    const val Channel_201_FEED_AD = "945677489"
    // 穿山甲签到信息流
    const val Channel_201_FEED_AD_SIGN = "945677492"
    // 腾讯激励视频
    const val Channel_201_TX_REWARD_AD = "5021054236367094"
    // 腾讯开屏广告
    const val Channel_201_TX_SPLASH_AD = "6081856256562043"
    // 腾讯信息流广告
    const val Channel_201_TX_FEED_AD = "4001259236565015"
    // 腾讯签到信息流广告
    const val Channel_201_TX_FEED_AD_SIGN = "4091754226569067"
    ///////////////////////////////////////202///////////////////////////////
    // 穿山甲激励视频
    const val Channel_202_REWARD_AD = "945676040"
    // 穿山甲开屏广告
    const val Channel_202_SPLASH_AD = "887412766"
    // 穿山甲信息流广告
    const val Channel_202_FEED_AD = "945676045"
    // 穿山甲签到信息流
    const val Channel_202_FEED_AD_SIGN = "945676048"
    // 腾讯激励视频
    const val Channel_202_TX_REWARD_AD = "5041258206960019"
    // 腾讯开屏广告
    const val Channel_202_TX_SPLASH_AD = "8001756296765078"
    // 腾讯信息流广告
    const val Channel_202_TX_FEED_AD = "8031950246764111"
    // 腾讯签到信息流广告
    const val Channel_202_TX_FEED_AD_SIGN = "6031251236262120"
    ///////////////////////////////////////203///////////////////////////////
    // 穿山甲激励视频
    const val Channel_203_REWARD_AD = "945676064"
    // 穿山甲开屏广告
    const val Channel_203_SPLASH_AD = "887412769"
    // 穿山甲信息流广告
    const val Channel_203_FEED_AD = "945676071"
    // 穿山甲签到信息流
    const val Channel_203_FEED_AD_SIGN = "945676075"
    // 腾讯激励视频
    const val Channel_203_TX_REWARD_AD = "4021156246166193"
    // 腾讯开屏广告
    const val Channel_203_TX_SPLASH_AD = "4051355256369182"
    // 腾讯信息流广告
    const val Channel_203_TX_FEED_AD = "9021158286963155"
    // 腾讯签到信息流广告
    const val Channel_203_TX_FEED_AD_SIGN = "9001154226061114"
    ///////////////////////////////////////204///////////////////////////////
    // 穿山甲激励视频
    const val Channel_204_REWARD_AD = "945680354"
    // 穿山甲开屏广告
    const val Channel_204_SPLASH_AD = "887413249"
    // 穿山甲信息流广告
    const val Channel_204_FEED_AD = "945680358"
    // 穿山甲签到信息流
    const val Channel_204_FEED_AD_SIGN = "945680362"
    ///////////////////////////////////////205///////////////////////////////
    // 穿山甲激励视频
    const val Channel_205_REWARD_AD = "945668914"
    // 穿山甲开屏广告
    const val Channel_205_SPLASH_AD = "887411684"
    // 穿山甲信息流广告
    const val Channel_205_FEED_AD = "945668919"
    // 穿山甲签到信息流
    const val Channel_205_FEED_AD_SIGN = "945668921"
    ///////////////////////////////////////206///////////////////////////////
    // 穿山甲激励视频
    const val Channel_206_REWARD_AD = "945677479"
    // 穿山甲开屏广告
    const val Channel_206_SPLASH_AD = "887412889"
    // 穿山甲信息流广告
    const val Channel_206_FEED_AD = "945677485"
    // 穿山甲签到信息流
    const val Channel_206_FEED_AD_SIGN = "945677487"
    ///////////////////////////////////////207///////////////////////////////
    // 穿山甲激励视频
    const val Channel_207_REWARD_AD = "945680596"
    // 穿山甲开屏广告
    const val Channel_207_SPLASH_AD = "887413285"
    // 穿山甲信息流广告
    const val Channel_207_FEED_AD = "945680608"
    // 穿山甲签到信息流
    const val Channel_207_FEED_AD_SIGN = "945680611"
    ///////////////////////////////////////208///////////////////////////////
    // 穿山甲激励视频
    const val Channel_208_REWARD_AD = "945782190"
    // 穿山甲开屏广告
    const val Channel_208_SPLASH_AD = "887428249"
    // 穿山甲信息流广告
    const val Channel_208_FEED_AD = "945782198"
    // 穿山甲签到信息流
    const val Channel_208_FEED_AD_SIGN = "945782200"
    ///////////////////////////////////////209///////////////////////////////
    // 穿山甲激励视频
    const val Channel_209_REWARD_AD = "945676064"
    // 穿山甲开屏广告
    const val Channel_209_SPLASH_AD = "887412769"
    // 穿山甲信息流广告
    const val Channel_209_FEED_AD = "945676071"
    // 穿山甲签到信息流
    const val Channel_209_FEED_AD_SIGN = "945676075"
    ///////////////////////////////////////210///////////////////////////////
    // 穿山甲激励视频
    const val Channel_210_REWARD_AD = "945668903"
    // 穿山甲开屏广告
    const val Channel_210_SPLASH_AD = "887411680"
    // 穿山甲信息流广告
    const val Channel_210_FEED_AD = "945668908"
    // 穿山甲签到信息流
    const val Channel_210_FEED_AD_SIGN = "945668909"
    ///////////////////////////////////////211///////////////////////////////
    // 穿山甲激励视频
    const val Channel_211_REWARD_AD = "945680596"
    // 穿山甲开屏广告
    const val Channel_211_SPLASH_AD = "887413285"
    // 穿山甲信息流广告
    const val Channel_211_FEED_AD = "945680608"
    // 穿山甲签到信息流
    const val Channel_211_FEED_AD_SIGN = "945680611"
    ///////////////////////////////////////212///////////////////////////////
    // 穿山甲激励视频
    const val Channel_212_REWARD_AD = "945668903"
    // 穿山甲开屏广告
    const val Channel_212_SPLASH_AD = "887411680"
    // 穿山甲信息流广告
    const val Channel_212_FEED_AD = "945668908"
    // 穿山甲签到信息流
    const val Channel_212_FEED_AD_SIGN = "945668909"
}
