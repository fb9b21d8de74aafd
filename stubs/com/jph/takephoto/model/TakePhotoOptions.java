// Stands in for TakePhoto's TakePhotoOptions; the stand-in has no own gallery and rotates nothing, so the settings are not kept.
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private TakePhotoOptions() {
    }

    public static class Builder {
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
