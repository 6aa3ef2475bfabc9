/*
 * Loads an image URL into an ImageView through the shared ApenPicasso instance, scaled to fit the
 * view.
 */
package com.obtefen.apen.helper.binds;

import android.widget.ImageView;

import com.obtefen.apen.utils.ApenPicasso;

public class ImageBinds {

    public static void bindImgUrl(ImageView imageView, String imgUrl) {
                ApenPicasso.getInstance().load(imgUrl)
                .fit().into(imageView);

    }

}
