// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.core.api;

public class ATShowConfig {
    public final String scenarioId, showCustomExt;

    ATShowConfig(String scenarioId, String showCustomExt) {
        this.scenarioId = scenarioId;
        this.showCustomExt = showCustomExt;
    }

    public static class Builder {
        private String scenarioId, showCustomExt;

        public Builder scenarioId(String id) { scenarioId = id; return this; }

        public Builder showCustomExt(String ext) { showCustomExt = ext; return this; }

        public ATShowConfig build() { return new ATShowConfig(scenarioId, showCustomExt); }
    }
}
