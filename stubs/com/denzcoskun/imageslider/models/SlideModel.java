package com.denzcoskun.imageslider.models;

/** Stand-in for the image slider's SlideModel: one slide, by its image URL. */
public class SlideModel {
    public final String imageUrl;

    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
