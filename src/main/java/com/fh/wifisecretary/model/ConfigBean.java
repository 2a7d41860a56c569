package com.fh.wifisecretary.model;

import java.util.List;

/**
 * The server's config: the red-packet (hb) timings and switches.
 */
public class ConfigBean {
    private HbConfigBean hb_config;

    public HbConfigBean getHb_config() {
        return hb_config;
    }

    public static class HbConfigBean {
        private String layer_close_btn_delay_second;
        private String layer_success_btn_delay_second;
        private String huawei_onoff;
        private BaseConfig base_config;
        private RechargeRewardAd recharge_reward_ad;

        public String getLayer_close_btn_delay_second() {
            return layer_close_btn_delay_second;
        }

        public String getLayer_success_btn_delay_second() {
            return layer_success_btn_delay_second;
        }

        public String getHuawei_onoff() {
            return huawei_onoff;
        }

        public BaseConfig getBase_config() {
            return base_config;
        }

        public RechargeRewardAd getRecharge_reward_ad() {
            return recharge_reward_ad;
        }

        public static class BaseConfig {
            private HbNewuser hb_newuser;

            public HbNewuser getHb_newuser() {
                return hb_newuser;
            }
        }

        public static class HbNewuser {
            private List<Integer> reward_range;

            public List<Integer> getReward_range() {
                return reward_range;
            }
        }

        public static class RechargeRewardAd {
            private String onoff;
            private List<String> black_list;

            public String getOnoff() {
                return onoff;
            }

            public List<String> getBlack_list() {
                return black_list;
            }
        }
    }
}
