// Stand-in for the Baidu mobads content SDK (not served on Maven Central): the parameters of a content request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final int downloadAppConfirmPolicy;
    final String customUserId;
    final int listScene;

    private CPUAdRequest(Builder builder) {
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
        customUserId = builder.customUserId;
        listScene = builder.listScene;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId = "";
        private int listScene;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
