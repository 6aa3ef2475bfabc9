/*
 * Holds the category names as compile-time string constants inside an annotation with source
 * retention, so the annotation itself is gone after compilation.
 */
package com.obtefen.apen.helper.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class CategoryTypeDef {
    companion object {
        const val GOSSIP: String = "Gossip"

        //兼职
        const val JOB: String = "Job"
        //金融
        const val TRADING: String = "Trade"
        //孕育
        const val CHILD: String = "Child"
        const val CORONAVIRUS: String = "Coronavirus"
        //男人
        const val BOY: String = "Boy"
        /**
         * Some stored strings differ from their constant names: HIRE holds "Recruit", OPEN holds
         * "Business" and TRADING holds "Trade", so compare against the values.
         */
        const val HIRE: String = "Recruit"
        const val DATING: String = "Dating"
        const val OPEN: String = "Business"
        //女人
        const val GIRL: String = "Girl"
        //玩网
        const val PLAY: String = "Play"
        //情感
        const val EMOTION: String = "Emotion"
        const val MEDICAL: String = "Medical"
        const val MONEY: String = "Money"
    }
}
