package com.obtefen.apen.helper.adapter.recyclerview

import android.view.View

/**
 * Animations applied to an item view as the list scrolls.
 */
interface ItemAnimator {
  /**
   * 向下滑動Item動畫
   *
   * @param v 滑動的item View
   */
  fun scrollDownAnim(v: View)

  /**
   * 向上滑動Item動畫
   *
   * @param v 滑動的item View
   */
  fun scrollUpAnim(v: View)

}
