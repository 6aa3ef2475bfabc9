/*
 * String values naming the image, video and audio chat media kinds.
 */
package com.obtefen.apen.helper.annotation;

public @interface ChatMediaType {
    String IMAGE = "image";
    String VIDEO = "video";
    String AUDIO = "audio";
}
