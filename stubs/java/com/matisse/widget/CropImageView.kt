// Stand-in for Matisse's com.matisse.widget.CropImageView: only its crop-shape choice is used.
package com.matisse.widget

object CropImageView {
    enum class Style { CIRCLE }
}
