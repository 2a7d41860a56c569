package com.fh.wifisecretary.model;

/**
 * The coins tab's rows: a day of the 7-day sign-in and a task.
 */
public class MakeMoney {

    /**
     * One sign-in day. sign: 0 can be claimed, 1 signed today with the triple reward still open,
     * 2 done.
     */
    public static class SignModel {
        private int sign;
        private String coin;

        public SignModel(int sign, String coin) {
            this.sign = sign;
            this.coin = coin;
        }

        public int isSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public String getCoin() {
            return coin;
        }
    }

    /**
     * One task row: its icon, texts, the coins it gives, the button text, and whether its video
     * has been watched.
     */
    public static class TaskModel {
        private int res;
        private String title;
        private String message;
        private String coin;
        private String button;
        private boolean playAd;

        public TaskModel(int res, String title, String message, String coin, String button, boolean playAd) {
            this.res = res;
            this.title = title;
            this.message = message;
            this.coin = coin;
            this.button = button;
            this.playAd = playAd;
        }

        public int getRes() {
            return res;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCoin() {
            return coin;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public boolean isPlayAd() {
            return playAd;
        }

        public void setPlayAd(boolean playAd) {
            this.playAd = playAd;
        }
    }
}
