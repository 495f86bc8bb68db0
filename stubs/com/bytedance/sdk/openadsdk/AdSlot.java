// Stand-in for the ad SDK: what an ad request asks the network for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int adCount = 1;
    int imageWidth, imageHeight, expressWidth, expressHeight;
    String rewardName;
    int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.imageWidth = width; slot.imageHeight = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = (int) width; slot.expressHeight = (int) height; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        // Deep links, user and orientation change nothing on the stand-in's network.
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }

        public AdSlot build() { return slot; }
    }
}
