/*
 * String type values for seven message kinds; PASSUSER holds pass_user, with an underscore that
 * the constant name lacks.
 */
package com.obtefen.apen.helper.annotation;

public @interface FCMType {
    String NEW_POST = "new_post";
    String POST_REPLY = "post_reply";
    String FRIEND_JOIN = "friend_join";
    String SUPER_LIKE = "super_like";
    String PASSUSER = "pass_user";
    String REJECT_USER = "reject_user";
    String OTHER = "other";
}
