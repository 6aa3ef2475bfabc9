/*
 * Integer codes 0 to 9, one per notification kind, starting with Official at 0 and ending with
 * UpvoteComment at 9. SOURCE retention keeps the annotation out of class files, so only the
 * constant values remain in compiled code.
 */
package com.obtefen.apen.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface NotificationType {
    public static final int Official = 0;
    public static final int FriendJoin = 1;
    public static final int PostReply = 2;
    public static final int NewPost = 3;
    public static final int SuperLike = 4;
    public static final int NewEvent = 5;
    public static final int PassUser = 6;
    public static final int RejectUser = 7;
    public static final int PlainText = 8;
    public static final int UpvoteComment = 9;
}
