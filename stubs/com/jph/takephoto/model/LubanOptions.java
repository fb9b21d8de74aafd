// Stands in for TakePhoto's LubanOptions; the stand-in compresses nothing, so the settings are not kept.
package com.jph.takephoto.model;

public class LubanOptions {
    private LubanOptions() {
    }

    public static class Builder {
        public Builder setGear(int gear) {
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions();
        }
    }
}
